/*
 * Runs a pull-to-refresh reload for a PrefectureListFragment and toggles the fragment's busy flag.
 * onRefresh subscribes to loader.t() and adds the subscription to RxRegistry. accept turns the
 * busy state on and run turns it off, so the same object can act as both the start and the end
 * callback of a stream.
 */
package app.handlers;

import in.srain.cube.views.ptr.PtrFrameLayout;

import androidx.appcompat.widget.u_2;
import app.api.RefreshAction;
import app.rx.RxRegistry;
import com.prirenia.members.sharedobjects.ShopActionTask;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class RefreshHandler2
        implements RefreshAction, Consumer, Action {

    public final PrefectureListFragment presenter;

    public RefreshHandler2(final PrefectureListFragment presenter) {
        this.presenter = presenter;
    }

    /**
     * The value passed in is ignored; any call marks the fragment busy.
     */
    @Override public void accept(final Object o) {
        this.presenter.setBusy(true);
    }

    @Override public void onRefresh(final u_2 loader, final PtrFrameLayout lytPullToRefresh) {
        // The load runs on Schedulers.io() and is observed on AndroidSchedulers.mainThread(). doFinally runs the task with
        // the pull-to-refresh layout whether the load completes, fails or is disposed.
        RxRegistry.
                add(loader.t().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(new ShopActionTask(this.presenter, lytPullToRefresh, 13))
                        .subscribe(
                                new ModalCallback(13),
                                new ModalCallback(14),
                                new ModalCallback(15)));
    }

    /**
     * Clears the busy flag that accept sets.
     */
    @Override public void run() {
        this.presenter.
                setBusy(false);
    }
}
