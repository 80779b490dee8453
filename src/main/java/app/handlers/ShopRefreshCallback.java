/*
 * Connects the refresh frame to RxJava fetches for an InformationListPresenter. onStateChanged
 * either reloads cached items at once or runs p(). During p() this class itself is the
 * doOnSubscribe hook that sets busy and the doFinally hook that clears busy, reloads and stops the
 * refresh. onRefresh runs p() for a pull and passes the end of the request to a ShopActionTask.
 * Results and errors of both fetches go to ErrorConsumer instances.
 */
package app.handlers;

import androidx.appcompat.widget.u_2;

import app.api.RefreshAction;
import app.api.StateListener;
import app.fragments.LoadingListener;
import app.rx.RxRegistry;
import com.prirenia.members.sharedobjects.ShopActionTask;
import io.reactivex.disposables.Disposable;
import in.srain.cube.views.ptr.PtrFrameLayout;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class ShopRefreshCallback implements StateListener, LoadingListener, RefreshAction, Consumer, Action {
    public final InformationListPresenter presenter;

    public ShopRefreshCallback(InformationListPresenter informationListPresenter) {
        this.presenter = informationListPresenter;
    }

    @Override
    public void onLoadingChanged(boolean z) {
        // The loading flag maps straight onto the presenter's busy state.
        this.presenter.setBusy(z);
    }

    @Override
    public void onStateChanged(u_2 serviceLocator, boolean z) {
        InformationListPresenter informationListPresenter = this.presenter;
        // When the flag is true, the list is reloaded from MemberHelper with no network call.
        // Otherwise p() runs.
        if (z) {
            informationListPresenter.loadItems();
            informationListPresenter.stopRefresh();
            return;
        }
        informationListPresenter.getClass();
        // The doFinally hook runs loadItems after success, error or disposal, so the list always
        // reflects whatever MemberHelper then holds.
        RxRegistry.register(serviceLocator.p().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new ShopRefreshCallback(informationListPresenter)).doFinally(new ShopRefreshCallback(informationListPresenter)).subscribe(new ErrorConsumer(27), new ErrorConsumer(28)));
    }

    @Override // Consumer
    public void accept(Object obj) {
        Disposable apiResponse = (Disposable) obj;
        this.presenter.setBusy(true);
    }

    @Override
    public void onRefresh(u_2 serviceLocator, PtrFrameLayout ptrFrameLayout) {
        InformationListPresenter informationListPresenter = this.presenter;
        informationListPresenter.getClass();
        // No doOnSubscribe hook is attached, so setBusy is not called. ShopActionTask kind 10,
        // given the frame, runs when the request ends.
        RxRegistry.register(serviceLocator.p().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new ShopActionTask(informationListPresenter, ptrFrameLayout, 10)).subscribe(new ErrorConsumer(29), new ErrorConsumer(26)));
    }

    @Override // Action
    public void run() {
        InformationListPresenter informationListPresenter = this.presenter;
        // Busy is cleared first, then loadItems rereads MemberHelper's list, then the refresh
        // indicator stops.
        informationListPresenter.setBusy(false);
        informationListPresenter.loadItems();
        informationListPresenter.stopRefresh();
    }
}
