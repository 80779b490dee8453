/*
 * Stand-in for the cipher builder of HUAWEI's key store kit that UCS uses (not served by any
 * registry; the app's UcsCredential names it app.cipher.CipherBuilder).
 */
package app.cipher;

import app.crypt.CipherAlgorithm;
import app.crypt.CryptoCipher;

public class CipherBuilder {
    public final int providerType;
    public CipherAlgorithm algorithm;
    private String alias;

    public CipherBuilder(int providerType) {
        this.providerType = providerType;
    }

    public CipherBuilder withAlias(String alias) {
        this.alias = alias;
        return this;
    }

    public CryptoCipher build() {
        return new CryptoCipher(providerType, algorithm, alias);
    }
}
