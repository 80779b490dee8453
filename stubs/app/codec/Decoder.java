/*
 * Stand-in for the text-to-byte decoder interface of HUAWEI's key store kit that UCS uses (not
 * served by any registry; the app's UcsCredential implements it as app.codec.Decoder).
 */
package app.codec;

import app.crypto.CodecException;

public interface Decoder {
    byte[] decodeFromString(String str) throws CodecException;
}
