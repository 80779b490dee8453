/*
 * Stand-in for the key pair parameters of HUAWEI's key store kit that UCS uses (not served by any
 * registry; the app's UcsCredential names it app.keygen.KeyPairSpec): the alias, the key size in
 * bits and the key kind (2: an EC signing key, anything else an RSA key).
 */
package app.keygen;

public class KeyPairSpec {
    public final String alias;
    public final int keySize;
    public final int kind;

    public KeyPairSpec(String alias, int keySize, int kind) {
        this.alias = alias;
        this.keySize = keySize;
        this.kind = kind;
    }
}
