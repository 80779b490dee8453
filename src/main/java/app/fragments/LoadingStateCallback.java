package app.fragments;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

/**
 * accept receives a Disposable and turns loading on, and run turns it off, so the two calls
 * bracket one loading period.
 */
public final class LoadingStateCallback implements Consumer, Action {
    public final ShopFragment owner;

    public LoadingStateCallback(ShopFragment keepLoginCheckHandler) {
        this.owner = keepLoginCheckHandler;
    }

    @Override
    public void accept(Object obj) {
        Disposable disposable = (Disposable) obj;
        int i = ShopFragment.DEFAULT_POSITION;
        this.owner.setLoading(true);
    }

    @Override
    public void run() {
        int i = ShopFragment.DEFAULT_POSITION;
        this.owner.setLoading(false);
    }
}
