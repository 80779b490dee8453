/*
 * Routes the coupon detail screen's RxJava callbacks through one class, and the fixed kind picks
 * the behavior. Kind 4 receives a looked-up coupon. With no value it shows a coupon error.
 * Category "1" starts the r() request, whose hooks are kinds 5, 6 and 7. Category "2" increments a
 * per-coupon use count in AppStateStore. The default branch, created as kind 7, sends
 * fetchCouponUse, and kinds 0 and 1 take its success and failure. Kinds 2 and 5 mark the presenter
 * busy when a subscription starts, and run() clears the flag for any kind.
 */
package app.handlers;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.u_2;

import app.api.OptionalValue;
import app.api.ServiceResultHandler;
import app.consumers.DefaultConsumer;
import app.errors.ErrorHandler;
import errors.ApiException;
import exceptions.CouponException;
import app.logging.AppLogger;
import app.rx.RxRegistry;
import com.prirenia.members.MembersApplication;
import com.prirenia.members.api.IMsaApi;
import com.prirenia.members.models.common.CouponModel;
import com.prirenia.members.sharedobjects.AppStateStore;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class CouponCallback implements Consumer, Action {
    /**
     * Chooses the branch of accept or run that executes. It is fixed at construction, so each hook
     * in a chain is a separate instance.
     */
    public final int kind;
    public final CouponDetailPresenter presenter;

    public CouponCallback(CouponDetailPresenter couponDetailPresenter, int i) {
        this.kind = i;
        this.presenter = couponDetailPresenter;
    }

    @Override // Consumer
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                CouponDetailPresenter couponDetailPresenter = this.presenter;
                couponDetailPresenter.getClass();
                // Success of fetchCouponUse: the loading view is hidden and the favorite state is
                // redrawn.
                AppLogger.d(new Object[0]);
                couponDetailPresenter.binding.loadingView.setVisibility(View.INVISIBLE);
                couponDetailPresenter.refreshFavorite();
                return;
            case 1:
                Throwable th = (Throwable) obj;
                CouponDetailPresenter couponDetailPresenter2 = this.presenter;
                couponDetailPresenter2.getClass();
                AppLogger.e(new Object[0]);
                // An ApiException whose detailCode is "01" is rewrapped as a CouponException
                // carrying its originalError's message, so showError gets the coupon-specific
                // type. TextUtils.equals tolerates a null code, and every other throwable passes
                // through unchanged.
                if (th instanceof ApiException) {
                    ApiException apiException = (ApiException) th;
                    if (TextUtils.equals(apiException.detailCode, "01")) {
                        th = new CouponException(apiException.originalError.getMessage());
                    }
                }
                ErrorHandler.showError(th, 4, 24, false);
                // refreshFavorite also runs after an error, so the favorite state is redrawn
                // however the request ends.
                couponDetailPresenter2.refreshFavorite();
                return;
            // Kinds 2 and 5 act alike: each marks the presenter busy as a doOnSubscribe hook.
            case 2:
                Disposable apiResponse = (Disposable) obj;
                this.presenter.setBusy(true);
                return;
            case 4:
                OptionalValue optionalValue = (OptionalValue) obj;
                CouponDetailPresenter couponDetailPresenter3 = this.presenter;
                couponDetailPresenter3.getClass();
                // When the lookup yields no coupon, the error is shown and the favorite state
                // refreshed, with no request.
                if (optionalValue.value == null) {
                    ErrorHandler.showError(new CouponException(""), 4, 24, false);
                    couponDetailPresenter3.refreshFavorite();
                } else if ("1".equals(((CouponModel) optionalValue.value).getCouponCategory())) {
                    // Category "1": r() runs on the io scheduler and delivers on the main thread.
                    // Kind 5 sets busy on subscribe, kind 6 clears it in doFinally, kind 7 takes
                    // each value, and DefaultConsumer(24) takes errors. The subscription is handed
                    // to RxRegistry.
                    RxRegistry.register(MembersApplication.instance.connectivity.getApis().r().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new CouponCallback(couponDetailPresenter3, 5)).doFinally(new CouponCallback(couponDetailPresenter3, 6)).subscribe(new CouponCallback(couponDetailPresenter3, 7), new DefaultConsumer(24)));
                } else if ("2".equals(((CouponModel) optionalValue.value).getCouponCategory())) {
                    // Category "2" is settled locally, with no network call. Coupons of any other
                    // category fall through with no action.
                    AppStateStore appStateStore = MembersApplication.instance.preferences;
                    HashMap couponUsedData = appStateStore.getCouponUsedData();
                    CouponModel couponModel = couponDetailPresenter3.coupon;
                    // The count is keyed by the presenter's own coupon number, not by the
                    // looked-up model's.
                    Integer num = (Integer) couponUsedData.get(couponModel.getCouponNo());
                    // No entry yet: the coupon is stored with a count of 1, and the whole map is
                    // written back through setCouponUsedData.
                    if (num == null) {
                        String couponNo = couponModel.getCouponNo();
                        if (!appStateStore.getCouponUsedData().containsKey(couponNo)) {
                            HashMap couponUsedData2 = appStateStore.getCouponUsedData();
                            couponUsedData2.put(couponNo, 1);
                            appStateStore.setCouponUsedData(couponUsedData2);
                        }
                    } else {
                        // An existing count of 2 becomes 3. The entry is removed and re-put in a
                        // freshly read map, which is then saved.
                        Integer incremented = Integer.valueOf(num.intValue() + 1);
                        String couponNo2 = couponModel.getCouponNo();
                        if (appStateStore.getCouponUsedData().containsKey(couponNo2)) {
                            HashMap couponUsedData3 = appStateStore.getCouponUsedData();
                            couponUsedData3.remove(couponNo2);
                            couponUsedData3.put(couponNo2, incremented);
                            appStateStore.setCouponUsedData(couponUsedData3);
                        }
                    }
                    // Only this category hides the loading view here. For category "1" that
                    // happens later, in kind 0 after fetchCouponUse.
                    couponDetailPresenter3.binding.loadingView.setVisibility(View.INVISIBLE);
                    couponDetailPresenter3.refreshFavorite();
                }
                return;
            case 5:
                Disposable apiResponse2 = (Disposable) obj;
                this.presenter.setBusy(true);
                return;
            // Kind 7 receives the r() result as a String and sends it with the presenter's coupon
            // number to fetchCouponUse. MembersDataLoader kinds 18 and 29 on the same api holder
            // serve as doOnNext and retryWhen. ServiceResultHandler(24) maps the response, and
            // kinds 0 and 1 get the outcome on the main thread.
            default:
                OptionalValue optionalValue2 = (OptionalValue) obj;
                CouponDetailPresenter couponDetailPresenter4 = this.presenter;
                couponDetailPresenter4.getClass();
                u_2 client = MembersApplication.instance.connectivity.getApis();
                String couponNo3 = couponDetailPresenter4.coupon.getCouponNo();
                String requestValue = (String) optionalValue2.value;
                ((IMsaApi) client.a).fetchCouponUse(u_2.A(), couponNo3, requestValue).doOnNext(new MembersDataLoader(client, 18)).retryWhen(new MembersDataLoader(client, 29)).map(new ServiceResultHandler(24)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CouponCallback(couponDetailPresenter4, 0), new CouponCallback(couponDetailPresenter4, 1));
                return;
        }
    }

    /**
     * As a doFinally hook, run fires on completion, error or disposal, so busy is cleared
     * whichever way the request ends.
     */
    @Override // Action
    public void run() {
        switch (this.kind) {
            case 3:
                this.presenter.setBusy(false);
                return;
            default:
                this.presenter.setBusy(false);
                return;
        }
    }
}
