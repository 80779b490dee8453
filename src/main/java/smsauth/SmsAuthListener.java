package smsauth;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.auth.AuthResult;

/**
 * Passes an SMS authentication answer to its callback: kind 0 is the success listener, kind 1
 * the error listener of a request.
 */
public final class SmsAuthListener implements Response.Listener<AuthResult>, Response.ErrorListener {

    public final SmsAuthCallback callback;
    public final int kind;

    public SmsAuthListener(SmsAuthCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onResponse(AuthResult result) {
        callback.onAuthResult(result);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onAuthError(error);
    }
}
