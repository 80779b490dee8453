/*
 * Stand-in for the signer builder of HUAWEI's key store kit that UCS uses (not served by any
 * registry; the app's UcsCredential names it app.signer.SignerBuilder). kind is the key kind the
 * caller signs with (0 EC, 1 RSA); the algorithm set on the builder decides the signature.
 */
package app.signer;

import app.sign.SignAlgorithm;
import app.sign.Signer;

public class SignerBuilder {
    public final int providerType;
    public final int kind;
    public SignAlgorithm algorithm;
    private String alias;

    public SignerBuilder(int providerType, int kind) {
        this.providerType = providerType;
        this.kind = kind;
    }

    public SignerBuilder withAlias(String alias) {
        this.alias = alias;
        return this;
    }

    public Signer build() {
        return new Signer(providerType, algorithm, alias);
    }
}
