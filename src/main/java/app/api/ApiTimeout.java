package app.api;

import java.util.concurrent.TimeUnit;

/**
 * Unit of the connect, read and write timeouts (60000) that ApiClientProvider gives every client.
 */
public final class ApiTimeout {
    public static final TimeUnit UNIT = TimeUnit.MILLISECONDS;

    private ApiTimeout() {
    }
}
