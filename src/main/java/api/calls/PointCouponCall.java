/*
 * Produces one of three request Observables, chosen by kind: a point fetch, an Observable built by
 * f_2 from the locator and both strings, or a coupon search. The coupon search path reads the
 * first-login date from the application's shared objects and reformats it before sending it. It
 * then chains a ResponseHandler hook, a MembersDataLoader retry and a ModelMapper transform, in
 * that order.
 */
package api.calls;

import androidx.appcompat.widget.u_2;
import androidx.transition.f_2;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.api.IEcaApi;
import com.prirenia.members.api.IMsaApi;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Callable;

import app.handlers.MembersDataLoader;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import io.reactivex.Observable;

public final class PointCouponCall implements Callable {
    // Selects which request this instance performs.
    public final int kind;
    public final u_2 serviceLocator;
    public final String idToken;
    public final String key;

    public PointCouponCall(u_2 serviceLocator, String str, String str2, int i) {
        this.kind = i;
        this.serviceLocator = serviceLocator;
        this.idToken = str;
        this.key = str2;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                u_2 serviceLocator = this.serviceLocator;
                serviceLocator.getClass();
                HashMap<String, String> hashMap = new HashMap<>();
                // The key is sent only as the map entry "Key", not as a positional argument.
                hashMap.put("Key", this.key);
                // ResultHandler(28) falls to its default accept branch, which throws an
                // ApiException when the EcaPointModel result code is not "1".
                return ((IEcaApi) serviceLocator.b).fetchPoint("application/json", this.idToken, hashMap).doOnNext(new ResultHandler(28));
            case 1:
                u_2 serviceLocator2 = this.serviceLocator;
                serviceLocator2.getClass();
                return Observable.create(new f_2(serviceLocator2, 13, this.idToken, this.key));
            default:
                u_2 serviceLocator3 = this.serviceLocator;
                serviceLocator3.getClass();
                // str stays null when no ecaLogin is stored, so the coupon search is then sent
                // with a null date argument.
                String str = null;
                MembersApplication.instance.getClass();
                if (MembersApplication.getSharedObjects().ecaLogin != null) {
                    MembersApplication.instance.getClass();
                    // The date is parsed with the format_date_yyyymmddhhmmss pattern and printed
                    // with format_date_yyyy_mm_dd_mm_ss in the default locale; a stored date that
                    // does not match the first pattern makes DateTime.parse throw.
                    str = DateTime.parse(MembersApplication.getSharedObjects().ecaLogin.getFirstLoginDate(), DateTimeFormat.forPattern(MembersApplication.instance.getApplicationContext().getString(R.string.format_date_yyyymmddhhmmss))).toString(MembersApplication.instance.getApplicationContext().getString(R.string.format_date_yyyy_mm_dd_mm_ss), Locale.getDefault());
                }
                // retryWhen follows doOnNext, so a resubscription reruns both the request and the
                // hook; map sees only items that got past both.
                return ((IMsaApi) serviceLocator3.a).fetchCouponSearch(this.idToken, this.key, str).doOnNext(new ResponseHandler(serviceLocator3, 18)).retryWhen(new MembersDataLoader(serviceLocator3, 29)).map(new ModelMapper(8));
        }
    }
}
