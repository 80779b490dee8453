package lib.logging.debug.util.core;

import android.util.Log;

import common.sdklog.SdkLog;

/**
 * The SDK debug log as the login and setting screens call it; lines go to common.sdklog.SdkLog.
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

    public static void trace(String tag, String msg) {
        SdkLog.println(Log.VERBOSE, tag, msg);
    }
}
