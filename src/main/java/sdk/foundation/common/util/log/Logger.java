package sdk.foundation.common.util.log;

import common.sdklog.SdkLog;

/**
 * The SDK debug log as the card views call it; lines go to common.sdklog.SdkLog.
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
}
