/*
 * Receives the Boolean result of a cookie removal and casts it, taking no other action.
 */
package app.fragments;

import android.webkit.ValueCallback;

public final class CookieFlushCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object value) {
        Boolean removeSuccess = (Boolean) value;
    }
}
