/*
 * Supplies the callbacks for a pull-to-refresh list screen, with mode deciding what run does.
 * onStateChanged initialises the app when the session is ready. Otherwise it hides the screen's
 * root layout and runs an empty io-to-main pipeline whose hooks are further instances of this
 * class. accept turns busy on at subscription, mode 3 turns it off at the end, and mode 4 shows
 * the layout and initialises the app. onRefresh runs a similar empty pipeline that ends in a
 * ShopActionTask given the refresh frame.
 */
package app.handlers;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

import app.api.RefreshAction;
import app.api.StateListener;
import app.rx.RxRegistry;
import app.util.MemberHelper;
import com.prirenia.members.sharedobjects.ShopActionTask;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class RefreshActions
        implements StateListener, RefreshAction, Consumer, Action {

    /**
     * Only run reads this: 3 clears busy, and any other value restores the layout. Mode 2 is used
     * for the subscribe hook, where accept ignores mode.
     */
    public final int mode;
    public final PtrListScreen owner;

    public RefreshActions(PtrListScreen owner, int id) {
        this.mode = id;
        this.owner = owner;
    }

    @Override
    public void onStateChanged(androidx.appcompat.widget.u_2 repository, boolean isSessionReady) {
        PtrListScreen screen = this.owner;

        if (isSessionReady) {
            MemberHelper.ensureAppInitialized();
        } else {
            screen.holder.rootLayout.setVisibility(View.INVISIBLE);

            Observable emptyObservable = Observable.empty();

            // Observable.empty() completes at once, so only the completion action (mode 4) and the
            // finally action (mode 3) run. doFinally fires after completion reaches the
            // subscriber, so the layout is shown before busy is cleared.
            RxRegistry.add(emptyObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new RefreshActions(screen, 2))
                    .doFinally(new RefreshActions(screen, 3))
                    .subscribe(new MemberRequestCallbacks(23), new MemberRequestCallbacks(24), new RefreshActions(screen, 4)));
        }
    }

    @Override
    public void accept(Object pointTarget) {
        Disposable disposable = (Disposable) pointTarget;
        PtrListScreen screen = this.owner;

        // The Disposable only signals that subscription has begun. Busy stays on until the
        // doFinally action runs.
        screen.setBusy(true);
    }

    @Override
    public void onRefresh(androidx.appcompat.widget.u_2 repository, PtrFrameLayout pointTarget) {
        PtrListScreen screen = this.owner;

        Observable emptyObservable = Observable.empty();

        // The empty observable completes with no items, so only the third callback, which is given
        // the pull-to-refresh frame, runs, after the hop to AndroidSchedulers.mainThread().
        RxRegistry.add(emptyObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MemberRequestCallbacks(25), new MemberRequestCallbacks(26), new ShopActionTask(screen, pointTarget, 29)));
    }

    @Override
    public void run() {
        PtrListScreen screen = this.owner;

        switch(this.mode) {
            case 3:
                screen.setBusy(false);
                break;
            default:
                screen.holder.rootLayout.setVisibility(View.VISIBLE);
                MemberHelper.ensureAppInitialized();
                break;
        }
    }
}
