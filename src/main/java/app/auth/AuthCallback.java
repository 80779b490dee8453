package app.auth;

/**
 * Gets the result of the partner SDK's terms and SMS authentication screens.
 */
public interface AuthCallback {

    void onAuthResult(AuthResult result);
}
