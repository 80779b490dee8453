/*
 * Holds one buffered log line: its error flag, tag, message, optional exception, and the
 * elapsedRealtime at creation, which UserLog uses for relative timings.
 */
package app.auth;

import android.os.SystemClock;

public final class LogEntry {
    public final Exception exception;
    public final boolean isError;
    public final String message;
    public final String tag;
    public final long timestamp = SystemClock.elapsedRealtime();

    public LogEntry(boolean isError, String tag, String message, Exception exception) {
        this.tag = tag;
        this.message = message;
        this.exception = exception;
        this.isError = isError;
    }
}
