package app.handlers;

import androidx.appcompat.widget.u_2;

import app.api.RefreshAction;
import app.api.StateListener;
import app.errors.ErrorHandler;
import app.fragments.LoadingListener;
import app.rx.RxRegistry;
import app.util.MemberHelper;

import com.prirenia.members.sharedobjects.ShopActionTask;

import in.srain.cube.views.ptr.PtrFrameLayout;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The one listener of the news list (InformationNewsController), the counterpart of
 * ShopRefreshCallback on the notice list: it loads the news when the screen opens and on a pull,
 * and follows the loading flag of a page opened from the list.
 */
public final class RefreshListener implements StateListener, RefreshAction, LoadingListener {
    public final InformationNewsController controller;

    public RefreshListener(InformationNewsController controller) {
        this.controller = controller;
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        this.controller.setBusy(isLoading);
    }

    /**
     * With the news already held the list is filled from it; otherwise they are fetched, with the
     * busy view shown from subscribe until the list is refilled.
     */
    @Override
    public void onStateChanged(u_2 apis, boolean loaded) {
        final InformationNewsController controller = this.controller;
        if (loaded) {
            controller.refreshNewsList();
            controller.stopRefresh();
            return;
        }
        RxRegistry.register(apis.q()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> controller.setBusy(true))
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        controller.setBusy(false);
                        controller.refreshNewsList();
                        controller.stopRefresh();
                    }
                })
                .subscribe(result -> { }, new NewsErrorConsumer()));
    }

    /** A pull fetches the news again; ShopActionTask 11 ends the pull and refills the list. */
    @Override
    public void onRefresh(u_2 apis, PtrFrameLayout frame) {
        RxRegistry.register(apis.q()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new ShopActionTask(this.controller, frame, 11))
                .subscribe(result -> { }, new NewsErrorConsumer()));
    }

    /** A failed fetch is shown only while no news are held. */
    static final class NewsErrorConsumer implements Consumer<Throwable> {
        @Override
        public void accept(Throwable error) {
            if (MemberHelper.getNewInformationList() == null) {
                ErrorHandler.showError(error, 4, 21, true);
            }
        }
    }
}
