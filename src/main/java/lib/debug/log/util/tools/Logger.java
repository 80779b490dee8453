package lib.debug.log.util.tools;

import android.util.Log;

import common.sdklog.SdkLog;

/**
 * The SDK debug log as the point download service calls it; lines go to common.sdklog.SdkLog.
 */
public final class Logger {

    private Logger() {
    }

    public static void log(int level, String tag, String msg) {
        SdkLog.println(level, tag, msg);
    }

    public static void enter(String tag, String method) {
        SdkLog.start(tag, method);
    }

    public static void exit(String tag, String method) {
        SdkLog.end(tag, method);
    }

    /** Logs a value the step is working with. */
    public static void trace(Object value) {
        SdkLog.println(Log.DEBUG, "trace", String.valueOf(value));
    }

    public static void error(String tag, String msg, Throwable throwable) {
        SdkLog.error(tag, msg, throwable);
    }

    /** Lines are written as they are logged, so nothing is left to flush. */
    public static void flush() {
    }
}
