package app.handlers;

import com.prirenia.members.views.customs.PullToRefreshLayout;

import app.errors.ErrorHandler;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Hooks of the coin exchange form's pull-to-refresh: mode 0 (on subscribe) marks the form as
 * refreshing, mode 1 (finally) clears the mark and closes the refresh header, and any other mode
 * takes the error and shows it.
 */
public final class CoinRefreshCallback implements Consumer, Action {
    public final ExchangeCoinPresenter presenter;
    public final PullToRefreshLayout layout;
    public final int mode;

    public CoinRefreshCallback(ExchangeCoinPresenter presenter, PullToRefreshLayout layout, int mode) {
        this.presenter = presenter;
        this.layout = layout;
        this.mode = mode;
    }

    @Override
    public final void accept(Object value) {
        switch (this.mode) {
            case 0:
                this.presenter.activity.refreshing = true;
                return;
            default:
                ErrorHandler.showLoginError((Throwable) value);
                return;
        }
    }

    @Override
    public final void run() {
        this.presenter.activity.refreshing = false;
        this.layout.refreshComplete();
    }
}
