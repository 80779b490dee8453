/*
 * Stand-in for the KARTE SDK's logger, which the app's KARTE files (io/karte/...) name
 * lib.tracker.sdk.core.Logger; the KARTE SDK is not served by any registry. It writes to the
 * Android log.
 */
package lib.tracker.sdk.core;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, String.valueOf(message), error);
    }
}
