package app.handlers;

import androidx.appcompat.widget.u_2;

import app.api.RefreshAction;
import app.api.StateListener;
import app.rx.RxRegistry;
import app.scanner.CallbackDispatcher;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the coupon list for the coupon tabs, picked by mode: 0 on a pull to refresh, 1 when the
 * coupon screen opens (with the list already loaded it only redraws), 2 when a load has completed
 * and the tab pages are redrawn from the new list.
 */
public final class RefreshCallbackHandler implements RefreshAction, StateListener, Action {
    public final CouponListPresenter presenter;
    public final int mode;

    public RefreshCallbackHandler(CouponListPresenter presenter, int mode) {
        this.presenter = presenter;
        this.mode = mode;
    }

    @Override
    public void onRefresh(u_2 client, PtrFrameLayout frame) {
        RxRegistry.add(client.k()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new RefreshTask(frame))
                .subscribe(new CallbackDispatcher(21), new CallbackDispatcher(22), new RefreshCallbackHandler(presenter, 2)));
    }

    @Override
    public void onStateChanged(u_2 client, boolean loaded) {
        if (loaded) {
            run();
            return;
        }
        RxRegistry.add(client.k()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackDispatcher(21), new CallbackDispatcher(22), new RefreshCallbackHandler(presenter, 2)));
    }

    @Override
    public void run() {
        CouponPagerAdapter pagerAdapter = presenter.pagerAdapter;
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }
}
