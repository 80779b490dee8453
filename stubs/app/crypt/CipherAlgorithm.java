/*
 * Stand-in for the cipher algorithms of HUAWEI's key store kit that UCS uses (not served by any
 * registry; the app's UcsCredential names it app.crypt.CipherAlgorithm), with their JCA names.
 */
package app.crypt;

public enum CipherAlgorithm {
    RSA_OAEP("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");

    public final String jcaName;

    CipherAlgorithm(String jcaName) {
        this.jcaName = jcaName;
    }
}
