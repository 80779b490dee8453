package c.f.c.a.a;

import common.sdklog.SdkLog;

/**
 * The SDK debug log as the point info models call it; lines go to common.sdklog.SdkLog.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void log(int level, String tag, String msg) {
        SdkLog.println(level, tag, msg);
    }
}
