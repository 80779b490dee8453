/*
 * Stand-in for the encode/decode failure of HUAWEI's key store kit that UCS uses (not served by
 * any registry; the app's UcsCredential names it app.crypto.CodecException).
 */
package app.crypto;

public class CodecException extends Exception {
    public CodecException(String message) {
        super(message);
    }
}
