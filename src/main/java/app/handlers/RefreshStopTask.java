/*
 * Wraps the end of a pull-to-refresh as an RxJava Action, so a stream can stop the layout's
 * refresh when the action runs.
 */
package app.handlers;

import com.prirenia.members.views.customs.PullToRefreshLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;
import io.reactivex.functions.Action;

/**
 * Calls refreshComplete() on the pull-to-refresh layout. Mode 0, mode 1 and any unknown mode skip a null layout;
 * mode 2 has no null check and needs a non-null layout.
 */
public final class RefreshStopTask implements Action {
    public final int mode;
    public final PullToRefreshLayout layout;

    /**
     * Mode and layout are fixed at construction; mode only decides whether a null layout is
     * checked.
     */
    public RefreshStopTask(PullToRefreshLayout layout, int mode){
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public final void run() {
        switch (mode){
            case 0:
                PtrFrameLayout ptrFrameLayout = this.layout;
                if (ptrFrameLayout != null) {
                    ptrFrameLayout.refreshComplete();
                    break;
                }
                break;
            case 1:
                PtrFrameLayout ptrFrameLayout1 = this.layout;
                if (ptrFrameLayout1 != null) {
                    ptrFrameLayout1.refreshComplete();
                    break;
                }
                break;
            case 2:
                // A null layout here makes run() throw NullPointerException instead of returning.
                this.layout.refreshComplete();
                break;
            default:
                PtrFrameLayout ptrFrameLayout3 = this.layout;
                if (ptrFrameLayout3 != null) {
                    ptrFrameLayout3.refreshComplete();
                    break;
                }
                break;
        }
    }
}
