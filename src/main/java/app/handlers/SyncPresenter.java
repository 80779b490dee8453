/*
 * Runs one background request per fetchData call and hands its mapped result to a callback on the
 * main thread, with ModeToggle hooks around the subscription.
 */
package app.handlers;

import androidx.appcompat.widget.u_2;

import api.calls.PointCouponCall;
import api.calls.ResultHandler;
import device.DeviceInfo;
import app.rx.RxRegistry;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class SyncPresenter extends PullRefreshPresenter2 {
    public SyncPresenter(FragmentCallback screenContext) {
        super(screenContext);
    }

    public final void fetchData(u_2 api, String first, String second, String third) {
        String requestId = DeviceInfo.getDeviceId();
        // defer builds the call only at subscription, on the io thread. The request gets only
        // third and the device id; first and second reach just the success callback.
        RxRegistry.register(Observable.defer(new PointCouponCall(api, requestId, third, 0)).map(new ResultHandler(11))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ModeToggle(this, 2)).doFinally(new ModeToggle(this, 3))
                .subscribe(new PurchaseCallback(this, first, second, third, 1), new MemberRequestCallbacks(18)));
    }
}
