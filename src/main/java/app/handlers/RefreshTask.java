/*
 * Ends a pull-to-refresh animation for an Rx stream. run always ends it, while accept, whatever
 * value it gets, logs and ends it only while the layout is still refreshing.
 */
package app.handlers;

import in.srain.cube.views.ptr.PtrFrameLayout;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class RefreshTask implements Action, Consumer {
    public final PtrFrameLayout layout;

    public RefreshTask(PtrFrameLayout ptrFrameLayout) {
        this.layout = ptrFrameLayout;
    }

    @Override
    public void accept(Object obj) {
        // Status 3: the layout is still refreshing.
        if (this.layout.isRefreshing()) {
            UcsCredential.logWtf(new Object[0]);
            this.layout.refreshComplete();
        }
    }

    @Override
    public void run() {
        this.layout.refreshComplete();
    }
}
