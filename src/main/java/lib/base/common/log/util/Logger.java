package lib.base.common.log.util;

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
}
