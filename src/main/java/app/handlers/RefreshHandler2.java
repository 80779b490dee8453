package app.handlers;

import in.srain.cube.views.ptr.PtrFrameLayout;

import androidx.appcompat.widget.u_2;
import app.api.RefreshAction;
import app.rx.RxRegistry;
import com.prirenia.members.sharedobjects.ShopActionTask;

/**
 * One object acts as the refresh action, as a consumer that shows loading, and as an action that
 * hides it.
 */
public final class RefreshHandler2
        implements RefreshAction, i8.f_2, i8.a_2 {

    public final PrefectureListFragment presenter;

    public RefreshHandler2(final PrefectureListFragment presenter) {
        this.presenter = presenter;
    }

    @Override public void c(final Object o) {
        this.presenter.setLoading(true);
    }

    @Override public void onRefresh(final u_2 loader, final PtrFrameLayout lytPullToRefresh) {
        // The load runs on b9.f_2.b and is observed on f8.b_2.a(). doFinally runs the task with
        // the pull-to-refresh layout whether the load completes, fails or is disposed.
        RxRegistry.
                add(loader.t().subscribeOn(b9.f_2.b)
                        .observeOn(f8.b_2.a())
                        .doFinally(new ShopActionTask(this.presenter, lytPullToRefresh, 13))
                        .subscribe(
                                new ModalCallback(13),
                                new ModalCallback(14),
                                new ModalCallback(15)));
    }

    @Override public void run() {
        this.presenter.
                setLoading(false);
    }
}
