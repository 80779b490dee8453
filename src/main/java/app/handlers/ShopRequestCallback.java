package app.handlers;

import app.errors.ErrorHandler;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Hooks of the my-shop request: mode 0 (on subscribe) shows the loading overlay, mode 1 (finally)
 * hides it, and any other mode takes the error and shows it.
 */
public final class ShopRequestCallback implements Consumer, Action {
    public final PullRefreshPresenter2 presenter;
    public final int mode;

    public ShopRequestCallback(PullRefreshPresenter2 presenter, int mode) {
        this.presenter = presenter;
        this.mode = mode;
    }

    @Override
    public final void accept(Object value) {
        switch (this.mode) {
            case 0:
                this.presenter.setBusy(true);
                return;
            default:
                ErrorHandler.showLoginError((Throwable) value);
                return;
        }
    }

    @Override
    public final void run() {
        this.presenter.setBusy(false);
    }
}
