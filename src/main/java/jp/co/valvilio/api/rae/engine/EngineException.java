/*
 * A VolleyError carrying an engine error code and message, and optionally the request and network
 * response that produced it. getMessage returns the engine message and toString appends the code.
 */
package jp.co.valvilio.api.rae.engine;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

public class EngineException extends VolleyError {

    private final String mErrorCode;
    private final String mErrorMessage;
    private final Request<?> mRequest;

    /**
     * Used while parsing, where no request or response is at hand; EngineBaseRequest rewraps it
     * with both.
     */
    public EngineException(String errorCode, String errorMessage) {
        this(errorCode, errorMessage, null, null, null);
    }

    public EngineException(String errorCode, String errorMessage, Request<?> request,
            NetworkResponse response, Throwable cause) {
        super(response);
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
        mRequest = request;

        // initCause may be called only once, so a cause is attached only when one is given.
        if (null != cause) {
            super.initCause(cause);
        }
    }

    public String getErrorCode() {
        return mErrorCode;
    }

    @Override
    public String getMessage() {
        return mErrorMessage;
    }

    public Request<?> getRequest() {
        return mRequest;
    }

    /**
     * Throwable.toString uses getMessage, giving for example "...EngineException: Validation
     * failed, Code: token_invalid".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(", Code: ");
        sb.append(mErrorCode);

        return sb.toString();
    }
}
