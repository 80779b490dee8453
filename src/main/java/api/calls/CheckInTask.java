/*
 * Builds one of two signed requests on demand. The constructor used fixes kind, so whether the
 * Pair comes before or after the shop code selects the request. Both requests read an Integer
 * timestamp from pair.first and a String signature from pair.second. Kind 0 sends a shop check-in
 * through api.c as ISvaApi. Kind 1 fetches a register-later result through api.b as IEcaApi, runs
 * ResultHandler 25 on each value and maps it with ResultHandler 26.
 */
package api.calls;

import android.util.Pair;

import androidx.appcompat.widget.u_2;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.api.IEcaApi;
import com.prirenia.members.api.ISvaApi;
import com.prirenia.members.sharedobjects.SessionStore;

import java.util.concurrent.Callable;

public final class CheckInTask implements Callable {
    public final int kind;
    public final u_2 api;
    public final Pair pair;
    public final String shopCode;

    public CheckInTask(u_2 api, Pair pair, String shopCode) {
        this.kind = 0;
        this.api = api;
        this.pair = pair;
        this.shopCode = shopCode;
    }

    public CheckInTask(u_2 api, String shopCode, Pair pair) {
        this.kind = 1;
        this.api = api;
        this.shopCode = shopCode;
        this.pair = pair;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                u_2 api = this.api;
                Pair pair = this.pair;
                Integer timestamp = (Integer) pair.first;
                String sign = (String) pair.second;
                // The customer code is read from the session store when call() runs, not at
                // construction.
                String customerCode = ((SessionStore) MembersApplication.instance.userSession.store).customerCode;
                String shopCode = this.shopCode;
                String sessionParam = u_2.A();
                return ((ISvaApi) api.c).checkInShop(timestamp, sign, customerCode, shopCode, sessionParam);
            }
            default: {
                u_2 api = this.api;
                Pair pair = this.pair;
                // A pair whose elements are not an Integer and a String fails at these casts with
                // ClassCastException.
                Integer timestamp = (Integer) pair.first;
                String sign = (String) pair.second;
                return ((IEcaApi) api.b).fetchRegisterLater("application/json", this.shopCode, timestamp, sign).doOnNext(new ResultHandler(25)).map(new ResultHandler(26));
            }
        }
    }
}
