package smsauth;

import com.android.volley.Response;

import app.auth.AuthResult;

/**
 * Asks the SMS authentication API for the user's authentication state.
 */
public class CheckSmsAuthStatusRequest extends SmsAuthRequest {

    public CheckSmsAuthStatusRequest(SmsAuthService service, Response.Listener<AuthResult> listener, Response.ErrorListener errorListener) {
        super(service, listener, errorListener);
    }
}
