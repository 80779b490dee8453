/*
 * Wires a pull-to-refresh load. bindRefresh subscribes to the source from refreshType.h() on the
 * io scheduler, delivers results on the main thread and registers the subscription with
 * RxRegistry.
 */
package app.handlers;

import app.fragments.CoinDetailFragment;

import com.prirenia.members.sharedobjects.ShopActionTask;
import com.prirenia.members.views.customs.PullToRefreshLayout;

import app.rx.RxRegistry;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class PullRefreshPresenter extends CoinBase {
    public CoinDetailFragment model;

    public final void bindRefresh(androidx.appcompat.widget.u_2 refreshType, PullToRefreshLayout pullToRefreshLayout) {
        // doFinally runs a RefreshStopTask on the layout after success or failure. Results go to
        // CoinLoadCallback and errors go to ShopActionTask.
        RxRegistry.register(refreshType.h().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new RefreshStopTask(pullToRefreshLayout, 0)).subscribe(new CoinLoadCallback(this), new ShopActionTask(this, pullToRefreshLayout, 8)));
    }
}
