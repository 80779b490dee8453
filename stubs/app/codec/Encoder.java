/*
 * Stand-in for the byte-to-text encoder interface of HUAWEI's key store kit that UCS uses (not
 * served by any registry; the app's UcsCredential implements it as app.codec.Encoder).
 */
package app.codec;

public interface Encoder {
    String encodeToString(byte[] bytes);
}
