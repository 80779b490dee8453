/*
 * Stand-in for the key store handle of HUAWEI's key store kit that UCS uses (not served by any
 * registry; the app's UcsCredential names it app.keystore.KeyStoreSpec). Provider type 1 is the
 * Android key store; type 2 is HUAWEI's own key store, which this host does not have, so using it
 * fails with CryptoException.
 */
package app.keystore;

import java.security.KeyStore;

import app.crypto.CryptoException;

public class KeyStoreSpec {
    public final int providerType;

    public KeyStoreSpec(int providerType) {
        this.providerType = providerType;
    }

    public static String providerName(int providerType) throws CryptoException {
        if (providerType != 1) {
            throw new CryptoException("HUAWEI key store is not available");
        }
        return "AndroidKeyStore";
    }

    public static KeyStore load(int providerType) throws CryptoException {
        try {
            KeyStore keyStore = KeyStore.getInstance(providerName(providerType));
            keyStore.load(null);
            return keyStore;
        } catch (CryptoException e) {
            throw e;
        } catch (Exception e) {
            throw new CryptoException("key store load failed: " + e.getMessage(), e);
        }
    }
}
