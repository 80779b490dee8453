/*
 * A static log facade that sends every call to the Android log under one tag, with several methods
 * per level. The four static fields all point at one private instance, which is needed only for
 * the two instance methods logWarning and logFatal.
 */
package app.logging;

import android.util.Log;

import app.handlers.UcsCredential;

/**
 * The app's log facade. Each call writes its arguments, joined by spaces, to the Android log at the
 * call's level. loggers holds the extra loggers UcsCredential fans out to; none are planted, so it
 * stays empty.
 */
public final class AppLogger {

    private static final String TAG = "AppLogger";

    public static final AppLogger instance = new AppLogger();
    public static final AppLogger INSTANCE = instance;
    public static final AppLogger logger = instance;
    public static final AppLogger tree = instance;

    /**
     * A zero-length array rather than null, so code that loops over it needs no null check.
     */
    public static UcsCredential[] loggers = new UcsCredential[0];

    private AppLogger() {
    }

    /**
     * A null array gives an empty string, and a null element is appended as the text "null". The
     * space goes only between arguments, so ("done", 21) becomes "done 21".
     */
    private static String join(Object[] args) {
        StringBuilder sb = new StringBuilder();
        if (args != null) {
            for (Object arg : args) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(arg);
            }
        }
        return sb.toString();
    }

    public static void d(Object... args) {
        Log.d(TAG, join(args));
    }

    public static void v(Object... args) {
        Log.v(TAG, join(args));
    }

    public static void i(Object... args) {
        Log.i(TAG, join(args));
    }

    public static void e(Object... args) {
        Log.e(TAG, join(args));
    }

    public static void error(Object... args) {
        Log.e(TAG, join(args));
    }

    public static void logError(Object... args) {
        Log.e(TAG, join(args));
    }

    public static void reportError(Object... args) {
        Log.e(TAG, join(args));
    }

    public static void report(Object... args) {
        Log.e(TAG, join(args));
    }

    public static void logSafely(Object... args) {
        Log.w(TAG, join(args));
    }

    /**
     * Log.println at ASSERT writes at the highest priority directly, without going through
     * Log.wtf.
     */
    public static void wtf(Object... args) {
        Log.println(Log.ASSERT, TAG, join(args));
    }

    public static void fatal(Object... args) {
        Log.println(Log.ASSERT, TAG, join(args));
    }

    /**
     * logWarning and logFatal are instance methods, so callers reach them through one of the
     * aliases, such as AppLogger.logger.logWarning(...).
     */
    public void logWarning(Object... args) {
        Log.w(TAG, join(args));
    }

    public void logFatal(Object... args) {
        Log.println(Log.ASSERT, TAG, join(args));
    }
}
