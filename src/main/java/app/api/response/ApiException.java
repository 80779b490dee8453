/*
 * Carries an API error code and message as a Volley error, keeping the HTTP response and
 * optionally chaining an earlier ApiException as its cause; getMessage returns that message, and
 * toString adds the code after the superclass text.
 */
package app.api.response;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;


public final class ApiException extends VolleyError {

    public final String code;
    public final String message;

    public ApiException(String code, String message, NetworkResponse networkResponse, ApiException cause) {
        super(networkResponse);
        this.code = code;
        this.message = message;
        if (cause != null) {
            initCause(cause);
        }
    }

    @Override
    public final String getMessage() {
        return message;
    }

    @Override
    public final String toString() {
        return super.toString() + ", Code: " + code;
    }
}
