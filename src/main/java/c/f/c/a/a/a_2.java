package c.f.c.a.a;

import common.sdklog.SdkLog;

/**
 * The SDK debug log as the d POINT data models call it: a logs a line at an android.util.Log
 * level, b logs an error with its throwable. Lines go to common.sdklog.SdkLog.
 */
public final class a_2 {

    private a_2() {
    }

    public static void a(int level, String tag, String msg) {
        SdkLog.println(level, tag, msg);
    }

    public static void b(String tag, String msg, Throwable throwable) {
        SdkLog.error(tag, msg, throwable);
    }
}
