package app.handlers;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

import app.api.RefreshAction;
import app.api.StateListener;
import com.prirenia.members.app.common.RxRegistry;
import app.util.MemberHelper;
import com.prirenia.members.sharedobjects.ShopActionTask;

/**
 * One class serves several callback roles. mode only changes run(): mode 3 clears loading, and
 * every other mode restores the content.
 */
public final class RefreshActions
        implements StateListener, RefreshAction, i8.f_2, i8.a_2 {

    public final int mode;
    public final PtrListScreen owner;

    public RefreshActions(PtrListScreen owner, int id) {
        this.mode = id;
        this.owner = owner;
    }

    @Override
    public void onStateChanged(androidx.appcompat.widget.u_2 repository, boolean isSessionReady) {
        PtrListScreen screen = this.owner;

        // When the session is not ready, the content is hidden and an empty observable is used
        // only to run the hooks. Instances 2, 3 and 4 act on subscribe, on finish and on
        // completion, and mode 4 makes the content visible again.
        if (isSessionReady) {
            MemberHelper.ensureAppInitialized();
        } else {
            screen.holder.contentView.setVisibility(View.INVISIBLE);

            e8.n_2 emptyObservable = e8.n_2.empty();

            RxRegistry.add(emptyObservable.subscribeOn(b9.f_2.b)
                    .observeOn(f8.b_2.a())
                    .doOnSubscribe(new RefreshActions(screen, 2))
                    .doFinally(new RefreshActions(screen, 3))
                    .subscribe(new MemberRequestCallbacks(23), new MemberRequestCallbacks(24), new RefreshActions(screen, 4)));
        }
    }

    @Override
    public void c(Object pointTarget) {
        g8.b_2 disposable = (g8.b_2) pointTarget;
        PtrListScreen screen = this.owner;

        // Only marks the screen as loading; the mode 3 instance clears it in run().
        screen.setLoading(true);
    }

    @Override
    public void onRefresh(androidx.appcompat.widget.u_2 repository, PtrFrameLayout pointTarget) {
        PtrListScreen screen = this.owner;

        e8.n_2 emptyObservable = e8.n_2.empty();

        // The empty observable completes with no items, so only the third callback, which is given
        // the pull-to-refresh frame, runs, after the hop to f8.b_2.a().
        RxRegistry.add(emptyObservable.subscribeOn(b9.f_2.b)
                .observeOn(f8.b_2.a())
                .subscribe(new MemberRequestCallbacks(25), new MemberRequestCallbacks(26), new ShopActionTask(screen, pointTarget, 29)));
    }

    @Override
    public void run() {
        PtrListScreen screen = this.owner;

        switch(this.mode) {
            case 3:
                screen.setLoading(false);
                break;
            default:
                screen.holder.contentView.setVisibility(View.VISIBLE);
                MemberHelper.ensureAppInitialized();
                break;
        }
    }
}
