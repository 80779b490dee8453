package common.agclog;

import android.util.Log;

/**
 * The log of the AppGallery Connect crypto helpers: failures go to the Android error log.
 */
public final class CryptoLog {

    private CryptoLog() {
    }

    public static void log(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    /** With error false the message is only a warning. */
    public static void log(String tag, String message, boolean error) {
        if (error) {
            Log.e(tag, String.valueOf(message));
        } else {
            Log.w(tag, String.valueOf(message));
        }
    }
}
