/*
 * Builds one of six requests, selected by kind, each using the single string idToken against API
 * objects cast from the locator's fields a and b. The information and campaign-details fetches add
 * a ResponseHandler hook, a MembersDataLoader retry and a mapping step. The token fetch adds the
 * session id from the application's session store. The two shop searches put idToken in different
 * argument slots.
 */
package api.calls;

import android.text.TextUtils;

import androidx.appcompat.widget.u_2;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.api.IEcaApi;
import com.prirenia.members.api.IMsaApi;
import com.prirenia.members.sharedobjects.SessionStore;

import java.util.HashMap;
import java.util.concurrent.Callable;

import app.handlers.MembersDataLoader;
import io.reactivex.Observable;

public final class ShopSearchCall implements Callable {
    // Selects which request this instance performs.
    public final int kind;
    public final u_2 serviceLocator;
    public final String idToken;

    public ShopSearchCall(u_2 serviceLocator, String str, int i) {
        this.kind = i;
        this.serviceLocator = serviceLocator;
        this.idToken = str;
    }

    @Override
    public final Object call() {
        // Kinds 0 to 4 are matched; 5 and every other value, negatives included, fall to the
        // default shop search.
        switch (this.kind) {
            case 0:
                u_2 serviceLocator = this.serviceLocator;
                return ((IMsaApi) serviceLocator.a).fetchInformationNewOrInfo(u_2.A(), this.idToken).doOnNext(new ResponseHandler(serviceLocator, 13)).retryWhen(new MembersDataLoader(serviceLocator, 29)).map(new ModelMapper(1));
            case 1:
                u_2 serviceLocator2 = this.serviceLocator;
                // ResultHandler(21) reduces the details list to its first entry, wrapping null
                // when the list is empty.
                return ((IMsaApi) serviceLocator2.a).fetchInformationCampaignDetails(u_2.A(), this.idToken).doOnNext(new ResponseHandler(serviceLocator2, 5)).retryWhen(new MembersDataLoader(serviceLocator2, 29)).map(new ResultHandler(21));
            case 2:
                u_2 serviceLocator3 = this.serviceLocator;
                serviceLocator3.getClass();
                // Kind 2 defers all request work to LoginRequestHandler, passing 2 as its
                // selector.
                return Observable.create(new LoginRequestHandler(serviceLocator3, this.idToken, 2));
            case 3:
                u_2 serviceLocator4 = this.serviceLocator;
                serviceLocator4.getClass();
                String sessionId = ((SessionStore) MembersApplication.instance.userSession.store).sessionId;
                HashMap<String, String> hashMap = new HashMap<>();
                // A null or empty session id leaves the map empty, so no SessionId entry is sent
                // at all rather than an empty one.
                if (!TextUtils.isEmpty(sessionId)) {
                    hashMap.put("SessionId", sessionId);
                }
                return ((IEcaApi) serviceLocator4.b).fetchToken("application/json", this.idToken, hashMap);
            case 4:
                u_2 serviceLocator5 = this.serviceLocator;
                serviceLocator5.getClass();
                // Kind 4 puts idToken in the third argument with the second null; the default
                // branch swaps the two slots. Both pass 1 as the last argument.
                return ((IMsaApi) serviceLocator5.a).fetchShopSearch(u_2.A(), this.idToken, null, 1);
            default:
                u_2 serviceLocator6 = this.serviceLocator;
                serviceLocator6.getClass();
                return ((IMsaApi) serviceLocator6.a).fetchShopSearch(u_2.A(), null, this.idToken, 1);
        }
    }
}
