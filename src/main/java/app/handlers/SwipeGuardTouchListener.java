/*
 * Keeps pull-to-refresh from firing during sideways drags on a web page. On ACTION_DOWN (0) it
 * records the touch point, and on each ACTION_MOVE (2) it disables the refresh layout while the
 * finger stays within 30 dp vertically of that point, turning it back on once the move goes
 * further. With density 3 the limit is 90 px.
 */
package app.handlers;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import app.databinding.WebPageBinding3;

public final class SwipeGuardTouchListener implements View.OnTouchListener {
    public final PullRefreshHandler state;
    public final WebPageBinding3 binding;
    public final DisplayMetrics metrics;

    public SwipeGuardTouchListener(PullRefreshHandler pullRefreshHandler, DisplayMetrics displayMetrics, WebPageBinding3 webPageBinding3) {
        this.state = pullRefreshHandler;
        this.metrics = displayMetrics;
        this.binding = webPageBinding3;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == 0) {
            PullRefreshHandler state = this.state;
            state.downX = motionEvent.getX();
            state.downY = motionEvent.getY();
        }
        if (motionEvent.getAction() == 2) {
            float fAbs = Math.abs(this.state.downX - motionEvent.getX());
            WebPageBinding3 binding = this.binding;
            if (fAbs >= 0.0f && Math.abs(this.state.downY - motionEvent.getY()) <= this.metrics.density * 30.0f) {
                binding.refreshLayout.setEnabled(false);
                // Only downX follows the finger; downY stays at the down point, so vertical travel
                // is measured from where the touch began.
                this.state.downX = motionEvent.getX();
            } else {
                binding.refreshLayout.setEnabled(true);
            }
        }
        return false;
    }
}
