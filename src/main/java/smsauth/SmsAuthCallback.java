package smsauth;

import com.android.volley.VolleyError;

import app.auth.AuthResult;

/**
 * Gets the answer of an SMS authentication request: the authentication state, or the error.
 */
public interface SmsAuthCallback {

    void onAuthResult(AuthResult result);

    void onAuthError(VolleyError error);
}
