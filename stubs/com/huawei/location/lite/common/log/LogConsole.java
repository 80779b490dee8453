/*
 * Stand-in for com.huawei.location.lite.common.log.LogConsole, the log of the HUAWEI location SDK
 * (the decompiled code also names it by a minified name): it writes to the Android log. The
 * decompiled code also has debug calls whose arguments the minifier dropped; d() stands for those
 * and writes nothing.
 */
package com.huawei.location.lite.common.log;

import android.util.Log;

public final class LogConsole {
    private LogConsole() {
    }

    public static void d() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
