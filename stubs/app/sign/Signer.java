/*
 * Stand-in for the signer of HUAWEI's key store kit that UCS uses (not served by any registry; the
 * app's UcsCredential names it app.sign.Signer): signs UTF-8 text with the private key under an
 * alias of the key store.
 */
package app.sign;

import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.security.Signature;

import app.crypto.CryptoException;
import app.keystore.KeyStoreSpec;

public class Signer {
    private final int providerType;
    private final SignAlgorithm algorithm;
    private final String alias;

    public Signer(int providerType, SignAlgorithm algorithm, String alias) {
        this.providerType = providerType;
        this.algorithm = algorithm;
        this.alias = alias;
    }

    public SignHandler getSignHandler() {
        return new SignHandler();
    }

    public final class SignHandler {
        private byte[] data = new byte[0];

        public SignHandler from(String text) {
            data = text.getBytes(StandardCharsets.UTF_8);
            return this;
        }

        public byte[] sign() throws CryptoException {
            try {
                PrivateKey key = (PrivateKey) KeyStoreSpec.load(providerType).getKey(alias, null);
                Signature signature = Signature.getInstance(algorithm.jcaName);
                signature.initSign(key);
                signature.update(data);
                return signature.sign();
            } catch (CryptoException e) {
                throw e;
            } catch (Exception e) {
                throw new CryptoException(e.getMessage(), e);
            }
        }
    }
}
