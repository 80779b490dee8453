/*
 * Stand-in for the crypto failure of HUAWEI's key store kit that UCS uses (its classes are not
 * served by any registry; the app's UcsCredential names it app.crypto.CryptoException).
 */
package app.crypto;

public class CryptoException extends Exception {
    public CryptoException(String message) {
        super(message);
    }

    public CryptoException(String message, Throwable cause) {
        super(message, cause);
    }
}
