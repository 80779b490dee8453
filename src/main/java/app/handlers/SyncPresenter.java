package app.handlers;

import androidx.appcompat.widget.u_2;

import api.calls.PointCouponCall;
import api.calls.ResultHandler;
import mainthread.MainScheduler;
import rxcore.Observable;
import rxutil.LocationServiceChecker;
import rxutil.RxRegistry;
import schedulers.WorkSchedulers;

public final class SyncPresenter extends PullRefreshPresenter2 {
    public SyncPresenter(ScreenContext screenContext) {
        super(screenContext);
    }

    /**
     * first and second go only to the result handler, while third goes to both the call and the
     * handler.
     */
    public final void fetchData(u_2 api, String first, String second, String third) {
        String requestId = LocationServiceChecker.getRequestId();
        // The call runs on the io scheduler and is observed on the main thread. ModeToggle 2 runs
        // on subscribe and 3 after either outcome. The subscription is registered so it can be
        // disposed.
        RxRegistry.register(Observable.defer(new PointCouponCall(api, requestId, third, 0)).map(new ResultHandler(11))
                .subscribeOn(WorkSchedulers.io).observeOn(MainScheduler.get())
                .doOnSubscribe(new ModeToggle(this, 2)).doFinally(new ModeToggle(this, 3))
                .subscribe(new SyncResultHandler(this, first, second, third, 1), new MemberRequestCallbacks(18)));
    }
}
