package app.handlers;

import app.fragments.CoinDetailFragment;

import barcode.holders.BarcodeServices;

import com.prirenia.members.sharedobjects.ShopActionTask;
import com.prirenia.members.views.customs.PullToRefreshLayout;

import registry.RxRegistry;

import schedulers.MainScheduler;

public final class PullRefreshPresenter extends CoinBase {
    public CoinDetailFragment model;

    public final void bindRefresh(androidx.appcompat.widget.u_2 refreshType, PullToRefreshLayout pullToRefreshLayout) {
        // Work is subscribed on the compatibility service and observed on the main thread.
        // doFinally runs after success and after error, so the refresh task runs either way.
        RxRegistry.register(refreshType.h().subscribeOn(BarcodeServices.compatibilityService).observeOn(MainScheduler.mainThread()).doFinally(new RefreshStopTask(pullToRefreshLayout, 0)).subscribe(new CoinLoadCallback(this), new ShopActionTask(this, pullToRefreshLayout, 8)));
    }
}
