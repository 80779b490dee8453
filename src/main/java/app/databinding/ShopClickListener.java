/*
 * Click listener for shop buttons: ids 0 and 1 open ShopRegionFragment with transition_type set to
 * true, and id 1 also logs an analytics event. Any other id reads the saved shop code and requests
 * that shop's data through the API with RxJava.
 */
package app.databinding;

import android.os.Bundle;
import android.view.View;

import app.callbacks.Analytics;
import app.fragments.ShopRegionFragment;
import app.handlers.PendingActionHandler;
import app.handlers.ShopRequestCallback;
import app.handlers.UcsCredential;
import app.logging.AppLogger;
import app.rx.RxRegistry;
import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.sharedobjects.AppStatusStore;
import com.prirenia.members.sharedobjects.ShopActionTask;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ShopClickListener implements View.OnClickListener {
    public final int clickId;
    public PendingActionHandler presenter;

    public ShopClickListener(int id) {
        clickId = id;
    }

    @Override
    public final void onClick(View view) {
        switch (clickId) {
            case 0: {
                // getClass() throws NullPointerException when presenter is unset, so a missing
                // presenter stops the click before navigation.
                this.presenter.getClass();
                Object[] obj = new Object[0];
                AppLogger.instance.getClass();
                UcsCredential.logDebug(obj);
                Bundle bundle = new Bundle();
                bundle.putBoolean("transition_type", true);
                MembersApplication.instance.getThreadPool().navigate(bundle, ShopRegionFragment.class);
                return;
            }
            case 1: {
                this.presenter.getClass();
                Object[] obj = new Object[0];
                AppLogger.instance.getClass();
                UcsCredential.logDebug(obj);
                Bundle bundle = new Bundle();
                bundle.putBoolean("transition_type", true);
                MembersApplication.instance.getThreadPool().navigate(bundle, ShopRegionFragment.class);
                Analytics.logScreenWithRes(R.string.category_event, R.string.event_registered,
                        R.string.registered_my_shop_from_initial_settings);
                return;
            }
            default: {
                PendingActionHandler presenter = this.presenter;
                presenter.getClass();
                Object[] obj = new Object[0];
                AppLogger.instance.getClass();
                UcsCredential.logDebug(obj);
                // Returns null when no shop code is stored, and that null is passed to getMyShop
                // unchanged.
                String shopCode = ((AppStatusStore) MembersApplication.instance.preferences.store).prefs
                        .getString("EcMyShopCode", null);
                // The request subscribes on the io scheduler and delivers on the Android main
                // thread. ShopRequestCallback 0 runs on subscribe, and callback 1 runs in
                // doFinally after success, error or disposal. On success, ShopActionTask receives
                // the shop code; callback 2 receives any error. The resulting subscription is
                // handed to RxRegistry.track.
                RxRegistry.track(MembersApplication.instance.connectivity.getApis().getMyShop(shopCode)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new ShopRequestCallback(presenter, 0))
                        .doFinally(new ShopRequestCallback(presenter, 1))
                        .subscribe(new ShopActionTask(presenter, shopCode, 26), new ShopRequestCallback(presenter, 2)));
                return;
            }
        }
    }
}
