/*
 * A WebChromeClient that answers each geolocation prompt by granting access to the requesting
 * origin without retaining the choice, then calls the base implementation. The kind 0 branch and
 * the default branch do exactly the same thing.
 */
package app.fragments;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

public final class GeolocationChromeClient extends WebChromeClient {
    public final int kind;

    public GeolocationChromeClient(int kind) {
        this.kind = kind;
    }

    @Override // android.webkit.WebChromeClient
    public final void onGeolocationPermissionsShowPrompt(String str, GeolocationPermissions.Callback callback) {
        switch (this.kind) {
            case 0:
                callback.invoke(str, true, false);
                super.onGeolocationPermissionsShowPrompt(str, callback);
                break;
            default:
                callback.invoke(str, true, false);
                super.onGeolocationPermissionsShowPrompt(str, callback);
                break;
        }
    }
}
