/*
 * Turns off the host's pull-to-refresh layout on every touch of the view it is attached to, and
 * returns false so the touch still reaches that view. Each mode value takes the same action, and
 * nothing here turns refreshing back on.
 */
package app.handlers;

import android.view.MotionEvent;
import android.view.View;

public final class DisableTouchListener implements View.OnTouchListener {
    public final HomePresenter host;
    public final int mode;

    public DisableTouchListener(HomePresenter homePresenter, int i) {
        this.mode = i;
        this.host = homePresenter;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                this.host.binding.pullRefreshLayout.setEnabled(false);
                break;
            case 1:
                this.host.binding.pullRefreshLayout.setEnabled(false);
                break;
            default:
                this.host.binding.pullRefreshLayout.setEnabled(false);
                break;
        }
        return false;
    }
}
