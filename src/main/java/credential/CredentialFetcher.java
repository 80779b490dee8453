/*
 * Creates a credential through a navigator object configured from this fetcher's public fields,
 * then records a name for the algorithm type the navigator settled on. Every field must be set
 * before fetchCredential runs. The root URL is read from endpoints at call time. algorithmName is
 * overwritten on each call, whether creation succeeds or throws.
 */
package credential;

import android.content.Context;

import androidx.emoji2.text.x_2;

import com.huawei.wisesecurity.ucs.credential.Credential;
import com.huawei.wisesecurity.ucs.credential.CredentialClient;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkCapability;

import exceptions.UcsException;

import app.tasks.ActivityResultNavigator;

public final class CredentialFetcher {
    public GrsUrlProvider endpoints;
    public CredentialClient credentialClient;
    public String algorithmName;
    public NetworkCapability networkCapability;
    public String keyAlias;
    public Context context;
    public androidx.appcompat.app.e_2 pluginRegistry;

    /**
     * The navigator is passed to its own createCredential as the last argument, along with the
     * root URL, keyAlias, request identifier and nonce. The type-to-name mapping runs in finally,
     * so algorithmName is updated even when createCredential throws UcsException.
     */
    public final Credential fetchCredential(int algorithmIndex, String requestIdentifier, String nonce) throws UcsException {
        // Name kept when the navigator reports type 0.
        String algorithmStr = "Kid";
        x_2 config = new x_2(5);
        config.d = networkCapability;
        config.b = credentialClient;
        config.c = context;
        config.e = pluginRegistry;
        ActivityResultNavigator activityResultNavigator = new ActivityResultNavigator(config);
        try {
            Credential credential = activityResultNavigator.createCredential(algorithmIndex,
                    endpoints.getRootUrl(),
                    keyAlias,
                    requestIdentifier,
                    nonce, activityResultNavigator);
            return credential;
        } finally {
            // For example, type 2 stores "AndroidKS_EC", while any type outside 0 to 3 stores an
            // empty string.
            switch (activityResultNavigator.algorithmType) {
                case 0:
                    break;
                case 1:
                    algorithmStr = "AndroidKS";
                    break;
                case 2:
                    algorithmStr = "AndroidKS_EC";
                    break;
                case 3:
                    algorithmStr = "Huks_EC";
                    break;
                default:
                    algorithmStr = "";
                    break;
            }
            this.algorithmName = algorithmStr;
        }
    }
}
