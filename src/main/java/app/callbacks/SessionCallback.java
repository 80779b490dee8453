package app.callbacks;

import app.handlers.PullRefreshPresenter2;
import functions.Action;
import functions.Consumer2;

/**
 * accept marks the listener busy and run clears it. A null listener makes both no-ops.
 */
public final class SessionCallback implements Consumer2, Action
{
    public final PullRefreshPresenter2 listener;
    
    public SessionCallback(final PullRefreshPresenter2 listener) {
        this.listener = listener;
    }
    
    @Override
    public void accept(final Object o) {
        final PullRefreshPresenter2 listener = this.listener;
        if (listener != null) {
            listener.setBusy(true);
        }
    }
    
    @Override
    public void run() {
        final PullRefreshPresenter2 listener = this.listener;
        if (listener != null) {
            listener.setBusy(false);
        }
    }
}
