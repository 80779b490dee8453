package smsauth;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.auth.AuthResult;

/**
 * Passes the answer of an SMS request to the presenter's callback: the even modes (2 request,
 * 4 verify) are a request's success listener, the odd ones (3, 5) its error listener.
 */
public final class ResponseHandler implements Response.Listener<AuthResult>, Response.ErrorListener {

    public final ServiceCallback callback;
    public final int mode;

    public ResponseHandler(ServiceCallback callback, int mode) {
        this.callback = callback;
        this.mode = mode;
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
