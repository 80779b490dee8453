package app.auth;

import java.io.Serializable;

/**
 * The state of the user's SMS authentication as the partner SDK's auth API reports it: the result
 * of the call ("SUCCESS", "SYSTEM_ERROR", "MAINTENANCE", "BUSINESS_ERROR", "INPUT_ERROR") and the
 * authentication status ("AUTHENTICATED", "NEED_AUTHENTICATION", "LOCKED", ...). It travels to the
 * SMS authentication screen as an intent extra.
 */
public class AuthResult implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The kind of request this result answers (0 when made locally). */
    public final int requestType;
    private String resultStatus;
    private String authStatus;

    public AuthResult(int requestType) {
        this.requestType = requestType;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }
}
