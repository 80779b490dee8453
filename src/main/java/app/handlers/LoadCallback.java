/*
 * Drives category loading for ArticleTabsFragment, with the mode choosing each instance's role.
 * When the connection is not yet connected, onStateChanged requests connection.y() first. A mode 1
 * instance sets busy on subscribe, a mode 2 instance clears it in doFinally, and a mode 3 instance
 * loads the categories on completion.
 */
package app.handlers;

import app.api.StateListener;
import app.rx.RxRegistry;
import app.scanner.CallbackDispatcher;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class LoadCallback implements StateListener, Consumer, Action {
    public final int mode;
    public final ArticleTabsFragment target;

    public LoadCallback(ArticleTabsFragment target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override public void onStateChanged(androidx.appcompat.widget.u_2 connection, boolean isConnected) {
        ArticleTabsFragment delegate = this.target;
        if (isConnected) {
            delegate.loadCategories();
            return;
        }
        RxRegistry.add(connection.y()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new LoadCallback(delegate, 1))
                .doFinally(new LoadCallback(delegate, 2))
                .subscribe(new CallbackDispatcher(11), new CallbackDispatcher(12), new LoadCallback(delegate, 3)));
    }

    /**
     * Every mode sets busy here; the mode only matters in run().
     */
    @Override public void accept(Object o1) {
        Disposable disposable = (Disposable) o1;
        this.target.setBusy(true);
    }

    @Override public void run() {
        switch (this.mode) {
            case 2:
                this.target.setBusy(false);
                return;
            // Every mode except 2, including the mode 3 completion callback, loads the categories.
            default:
                this.target.loadCategories();
                return;
        }
    }
}
