/*
 * Builds one of two authentication requests, chosen by kind, on the IApaApi object cast from the
 * locator's field f. The returned Observable carries a success hook and an error hook. The
 * application id is fixed, and the constructor's two strings are passed as idToken and key.
 */
package api.calls;

import androidx.appcompat.widget.u_2;

import com.prirenia.members.api.IApaApi;

import java.util.concurrent.Callable;

import app.api.ServiceResultHandler;

public final class AuthCall implements Callable {
    // Selects which request this instance performs.
    public final int kind;
    public final u_2 serviceLocator;
    public final String appId;
    public final String idToken;
    public final String key;

    public AuthCall(u_2 serviceLocator, String str, String str2, int i) {
        this.kind = i;
        this.serviceLocator = serviceLocator;
        // appId ignores the constructor arguments and is always this same string; only idToken and
        // key vary per instance.
        this.appId = "APP_ID_PLACEHOLDER";
        this.idToken = str;
        this.key = str2;
    }

    @Override
    public final Object call() {
        // Only 0 is matched; every other kind, including negatives, falls to appIdAuth.
        switch (this.kind) {
            case 0:
                return ((IApaApi) this.serviceLocator.f).tCooperationAuth(this.appId, this.idToken, this.key).doOnNext(new ResultHandler(17)).doOnError(new ResultHandler(18));
            default:
                return ((IApaApi) this.serviceLocator.f).appIdAuth(this.appId, this.idToken, this.key).doOnNext(new ServiceResultHandler(19)).doOnError(new ResultHandler(18));
        }
    }
}
