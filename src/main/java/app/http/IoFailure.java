/*
 * An unchecked wrapper for an IOException. firstException stays fixed, while lastException starts
 * equal to it and can be replaced later.
 */
package app.http;

import java.io.IOException;

public final class IoFailure extends RuntimeException {
    public final IOException firstException;
    public IOException lastException;

    public IoFailure(IOException firstException) {
        super(firstException);
        this.firstException = firstException;
        this.lastException = firstException;
    }
}
