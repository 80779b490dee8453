package lib.framework.core.util.logging;

import common.sdklog.SdkLog;

/**
 * The SDK debug log as the initialisation service calls it; lines go to common.sdklog.SdkLog.
 */
public final class Logger {

    private Logger() {
    }

    public static void log(int level, String tag, String msg) {
        SdkLog.println(level, tag, msg);
    }

    public static void start(String tag, String method) {
        SdkLog.start(tag, method);
    }

    public static void end(String tag, String method) {
        SdkLog.end(tag, method);
    }

    public static void endWithError(String tag, String method) {
        SdkLog.endWithError(tag, method);
    }

    public static void error(String tag, String msg, Throwable throwable) {
        SdkLog.error(tag, msg, throwable);
    }

    /** Lines are written as they are logged, so nothing is left to flush. */
    public static void flush() {
    }
}
