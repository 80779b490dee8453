/*
 * Builds one API request on demand. call() picks the request by kind, casts api.a to IMsaApi and
 * returns what that method returns. It passes the result of u_2.A() in every case except kind 5,
 * which passes u_2.F(). Kind 4 also works out a first-login date and chains response handling,
 * retry and mapping onto its request.
 */
package api.calls;

import androidx.appcompat.widget.u_2;

import app.handlers.MembersDataLoader;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.api.IMsaApi;

import java.util.Locale;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public final class ApiFetchTask implements Callable {
    // selects which request call() builds
    public final int kind;
    public final u_2 api;

    public ApiFetchTask(u_2 api, int kind) {
        this.kind = kind;
        this.api = api;
    }

    @Override
    public final Object call() {
        // Kinds 0 to 7 each have their own request. A negative or larger kind reaches the default
        // branch, so an unexpected kind requests the one-time token and does not fail.
        switch (this.kind) {
            case 0:
                return ((IMsaApi) this.api.a).fetchCategories(u_2.A());
            case 1:
                return ((IMsaApi) this.api.a).fetchCoinHolding(u_2.A());
            case 2:
                return ((IMsaApi) this.api.a).fetchInformationCampaign(u_2.A());
            case 3:
                return ((IMsaApi) this.api.a).fetchCoinHistory(u_2.A());
            case 4:
                u_2 api = this.api;
                String firstLoginDate;
                // Without a stored login, firstLoginDate stays null, and the coupon search is sent
                // with both optional arguments null.
                if (MembersApplication.getSharedObjects().ecaLogin != null) {
                    // Reformats the stored first-login date from one app-resource pattern to
                    // another using the default locale. Joda's parse throws
                    // IllegalArgumentException if the stored text does not match the first
                    // pattern, and that exception escapes call().
                    firstLoginDate = DateTime.parse(MembersApplication.getSharedObjects().ecaLogin.getFirstLoginDate(), DateTimeFormat.forPattern(MembersApplication.instance.getApplicationContext().getString(R.string.format_date_yyyymmddhhmmss))).toString(MembersApplication.instance.getApplicationContext().getString(R.string.format_date_yyyy_mm_dd_mm_ss), Locale.getDefault());
                } else {
                    firstLoginDate = null;
                }

                // Only this kind wraps its request: ResponseHandler kind 12 runs on each response,
                // MembersDataLoader kind 29 receives the error stream to control re-subscription,
                // and ModelMapper kind 0 maps the result.
                return ((IMsaApi) api.a).fetchCouponSearch(u_2.A(), (String) null, firstLoginDate).doOnNext(new ResponseHandler(api, 12)).retryWhen(new MembersDataLoader(api, 29)).map(new ModelMapper(0));
            case 5:
                return ((IMsaApi) this.api.a).fetchInformationNew(u_2.F());
            case 6:
                return ((IMsaApi) this.api.a).fetchInformationInfo(u_2.A());
            case 7:
                return ((IMsaApi) this.api.a).fetchTopContents(u_2.A());
            default:
                return ((IMsaApi) this.api.a).fetchMsOnetimeToken(u_2.A());
        }
    }
}
