/*
 * Stand-in for the cipher of HUAWEI's key store kit that UCS uses (not served by any registry; the
 * app's UcsCredential names it app.crypt.CryptoCipher): decrypts with the private key under an
 * alias of the key store.
 */
package app.crypt;

import java.security.PrivateKey;

import javax.crypto.Cipher;

import app.crypto.CryptoException;
import app.keystore.KeyStoreSpec;

public class CryptoCipher {
    private final int providerType;
    private final CipherAlgorithm algorithm;
    private final String alias;

    public CryptoCipher(int providerType, CipherAlgorithm algorithm, String alias) {
        this.providerType = providerType;
        this.algorithm = algorithm;
        this.alias = alias;
    }

    public DecryptHandler getDecryptHandler() {
        return new DecryptHandler();
    }

    public final class DecryptHandler {
        private byte[] data = new byte[0];

        public DecryptHandler fromBytes(byte[] bytes) {
            data = bytes;
            return this;
        }

        public byte[] to() throws CryptoException {
            try {
                PrivateKey key = (PrivateKey) KeyStoreSpec.load(providerType).getKey(alias, null);
                Cipher cipher = Cipher.getInstance(algorithm.jcaName);
                cipher.init(Cipher.DECRYPT_MODE, key);
                return cipher.doFinal(data);
            } catch (CryptoException e) {
                throw e;
            } catch (Exception e) {
                throw new CryptoException(e.getMessage(), e);
            }
        }
    }
}
