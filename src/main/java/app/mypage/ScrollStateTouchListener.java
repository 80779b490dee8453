package app.mypage;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that records on the {@link TopContentsAdapter} owner whether
 * the current touch on the listened view has moved.
 */
public final class ScrollStateTouchListener implements View.OnTouchListener {

    public final TopContentsAdapter owner;
    public final int mode;

    /**
     * Constructor
     *
     * @param owner {@link TopContentsAdapter} instance that has created this
     *              object
     */
    public ScrollStateTouchListener(TopContentsAdapter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * Both modes behave the same. DOWN records Y. MOVE sets owner.enabled when Y differs from that
     * value, and UP clears it. TopContentsClickListener ignores clicks while enabled is set.
     * Returning false leaves the event to the view.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (this.mode) {
            case 0:
                if (event.getAction() == MotionEvent.ACTION_MOVE)
                    this.owner.enabled = this.owner.touchThreshold != event.getY();

                if (event.getAction() == MotionEvent.ACTION_DOWN)
                    this.owner.touchThreshold = event.getY();

                if (event.getAction() == MotionEvent.ACTION_UP)
                    this.owner.enabled = false;

                return false;
            default:
                if (event.getAction() == MotionEvent.ACTION_MOVE)
                    this.owner.enabled = this.owner.touchThreshold != event.getY();

                if (event.getAction() == MotionEvent.ACTION_DOWN)
                    this.owner.touchThreshold = event.getY();

                if (event.getAction() == MotionEvent.ACTION_UP)
                    this.owner.enabled = false;

                return false;
        }
    }
}
