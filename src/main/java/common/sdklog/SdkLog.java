package common.sdklog;

import android.util.Log;

/**
 * The d POINT SDK's debug log. Every line goes to the platform log at the level given; start and
 * end mark the entry to and exit from a step, so a run can be followed in logcat.
 */
public final class SdkLog {

    private SdkLog() {
    }

    /** Logs msg under tag at an android.util.Log level (Log.DEBUG, Log.WARN, ...). */
    public static void println(int level, String tag, String msg) {
        Log.println(level, tag, msg == null ? "null" : msg);
    }

    public static void start(String tag, String method) {
        println(Log.DEBUG, tag, method + " start");
    }

    public static void end(String tag, String method) {
        println(Log.DEBUG, tag, method + " end");
    }

    /** The end of a step that stopped on an error. */
    public static void endWithError(String tag, String method) {
        println(Log.WARN, tag, method + " end with error");
    }

    public static void error(String tag, String msg, Throwable throwable) {
        println(Log.ERROR, tag, msg + '\n' + Log.getStackTraceString(throwable));
    }
}
