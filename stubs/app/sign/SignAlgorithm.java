/*
 * Stand-in for the signature algorithms of HUAWEI's key store kit that UCS uses (not served by any
 * registry; the app's UcsCredential names it app.sign.SignAlgorithm), with their JCA names.
 */
package app.sign;

public enum SignAlgorithm {
    ECDSA("SHA256withECDSA"),
    RSA_SHA256_PSS("SHA256withRSA/PSS");

    public final String jcaName;

    SignAlgorithm(String jcaName) {
        this.jcaName = jcaName;
    }
}
