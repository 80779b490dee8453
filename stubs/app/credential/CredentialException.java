/*
 * Stand-in for HUAWEI UCS's credential failure (UCS is not served by any registry; the app's
 * UcsCredential names it app.credential.CredentialException).
 */
package app.credential;

public class CredentialException extends Exception {
    public CredentialException(String message) {
        super(message);
    }
}
