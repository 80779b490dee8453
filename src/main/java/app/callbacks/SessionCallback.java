/*
 * Toggles a PullRefreshPresenter2's busy state from an RxJava stream: the consumer side sets it
 * busy and the action side clears it.
 */
package app.callbacks;

import app.handlers.PullRefreshPresenter2;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class SessionCallback implements Consumer, Action
{
    public final PullRefreshPresenter2 listener;
    
    public SessionCallback(final PullRefreshPresenter2 listener) {
        this.listener = listener;
    }
    
    @Override
    public void accept(final Object o) {
        final PullRefreshPresenter2 listener = this.listener;
        // A null presenter is allowed; both methods then do nothing.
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
