/*
 * Stand-in for the key store of HUAWEI's key store kit that UCS uses (not served by any registry;
 * the app's UcsCredential names it app.keystore.KeyStoreParams): alias lookup, key pair
 * generation and certificate chains, on the provider KeyStoreSpec names.
 */
package app.keystore;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.KeyPairGenerator;
import java.security.cert.Certificate;

import app.crypto.CryptoException;
import app.keygen.KeyPairSpec;

public class KeyStoreParams extends KeyStoreSpec {
    public KeyStoreParams(int providerType) {
        super(providerType);
    }

    public boolean containsAlias(String alias) throws CryptoException {
        try {
            return load(providerType).containsAlias(alias);
        } catch (java.security.KeyStoreException e) {
            throw new CryptoException(e.getMessage(), e);
        }
    }

    public void generateKeyPair(KeyPairSpec spec) throws CryptoException {
        boolean ec = spec.kind == 2;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(ec ? KeyProperties.KEY_ALGORITHM_EC
                    : KeyProperties.KEY_ALGORITHM_RSA, providerName(providerType));
            int purposes = ec ? KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY
                    : KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY | KeyProperties.PURPOSE_DECRYPT;
            generator.initialize(new KeyGenParameterSpec.Builder(spec.alias, purposes)
                    .setKeySize(spec.keySize)
                    .setDigests(KeyProperties.DIGEST_SHA256)
                    .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PSS)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                    .build());
            generator.generateKeyPair();
        } catch (CryptoException e) {
            throw e;
        } catch (Exception e) {
            throw new CryptoException(e.getMessage(), e);
        }
    }

    public Certificate[] getCertificateChain(String alias) throws CryptoException {
        try {
            return load(providerType).getCertificateChain(alias);
        } catch (java.security.KeyStoreException e) {
            throw new CryptoException(e.getMessage(), e);
        }
    }
}
