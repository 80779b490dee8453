package format;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.regex.Pattern;

/** Small string, preference and error-report helpers shared by the app. */
public final class StringFormat {

    private static final String TAG = "StringFormat";

    private StringFormat() {
    }

    /** Saves value under key; the write happens in the background. */
    public static void store(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static void putString(SharedPreferences prefs, String key, String value) {
        store(prefs, key, value);
    }

    /** Writes a failed call's code and cause to the log. */
    public static void report(String code, Throwable error) {
        Log.w(TAG, "error " + code, error);
    }

    public static void recordError(String message, Throwable error) {
        report(message, error);
    }

    public static void format(String code, Throwable error) {
        report(code, error);
    }

    /** True when the whole of input matches regex. */
    public static boolean matches(String regex, CharSequence input) {
        return Pattern.matches(regex, input);
    }

    public static String format(Object value) {
        return String.valueOf(value);
    }

    /** A builder holding prefix, value and suffix, for the caller to append more. */
    public static StringBuilder format(Object value, String prefix, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static StringBuilder builderOf(Object value, String prefix, String suffix) {
        return format(value, prefix, suffix);
    }

    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }
}
