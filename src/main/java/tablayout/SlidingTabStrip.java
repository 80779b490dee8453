/*
 * Keeps the indicator's horizontal bounds in indicatorLeft and indicatorRight and paints them as a
 * bar along the strip's bottom. Layout passes recompute the bounds from the selected child,
 * blended toward the next child. animateIndicatorToPosition interpolates them over 300 ms, and
 * onLayout leaves them alone while that runs. Every change goes through setIndicatorPosition,
 * which schedules a redraw only when a value differs.
 */
package tablayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

import jp.co.valvilio.pointpartner.sms_auth.widget.SmsAuthTabLayout;

/**
 * The row of tab views of an SmsAuthTabLayout, with the indicator drawn under the selected tab.
 * The indicator follows selectedPosition plus selectionOffset (the fraction of the way to the
 * next tab) and slides when a tab is selected.
 */
public class SlidingTabStrip extends LinearLayout {

    public final SmsAuthTabLayout layout;
    public final Paint selectedIndicatorPaint = new Paint();
    /**
     * Height in pixels of the bar, measured up from the strip's bottom edge.
     */
    public int selectedIndicatorHeight;
    /**
     * At -1, getChildAt returns null, so the indicator stays hidden until a position is set.
     */
    public int selectedPosition = -1;
    public float selectionOffset;
    public boolean alwaysUpdateIndicator;
    public boolean indicatorPositioned;
    /**
     * -1 means not placed yet: draw skips the bar, and the next animation jumps instead of
     * sliding.
     */
    public int indicatorLeft = -1;
    public int indicatorRight = -1;
    public ValueAnimator indicatorAnimator;

    public SlidingTabStrip(SmsAuthTabLayout layout, Context context) {
        super(context);
        this.layout = layout;
        // A ViewGroup skips drawing by default; clearing the flag makes draw run so the bar is
        // painted.
        setWillNotDraw(false);
    }

    /** Places the indicator at the selected tab, moved by the selection offset. */
    public void updateIndicatorPosition() {
        View selected = getChildAt(selectedPosition);
        int left;
        int right;
        if (selected != null && selected.getWidth() > 0) {
            left = selected.getLeft();
            right = selected.getRight();
            // The bounds blend toward the next tab by the offset. For example, offset 0.25 with
            // the selected tab at 0–100 and the next at 100–200 gives left 25 and right 125.
            if (selectionOffset > 0f && selectedPosition < getChildCount() - 1) {
                View next = getChildAt(selectedPosition + 1);
                left = (int) (selectionOffset * next.getLeft() + (1f - selectionOffset) * left);
                right = (int) (selectionOffset * next.getRight() + (1f - selectionOffset) * right);
            }
        } else {
            // A missing or not yet measured tab hides the indicator.
            left = -1;
            right = -1;
        }
        setIndicatorPosition(left, right);
    }

    public void setIndicatorPosition(int left, int right) {
        // A redraw is scheduled only on change, so repeated layouts with the same bounds add no
        // frames.
        if (left != indicatorLeft || right != indicatorRight) {
            indicatorLeft = left;
            indicatorRight = right;
            postInvalidateOnAnimation();
        }
    }

    /** Slides the indicator to the tab at position. */
    public void animateIndicatorToPosition(int position) {
        // Cancelling first stops the old animation's listener from writing bounds alongside the
        // new one.
        if (indicatorAnimator != null && indicatorAnimator.isRunning()) {
            indicatorAnimator.cancel();
        }
        View target = getChildAt(position);
        if (target == null) {
            updateIndicatorPosition();
            return;
        }
        final int startLeft = indicatorLeft;
        final int startRight = indicatorRight;
        final int targetLeft = target.getLeft();
        final int targetRight = target.getRight();
        // With no placed indicator there is nothing to slide from, so it jumps straight to the
        // target.
        if (startLeft < 0 || startRight < 0) {
            selectedPosition = position;
            selectionOffset = 0f;
            setIndicatorPosition(targetLeft, targetRight);
            return;
        }
        indicatorAnimator = ValueAnimator.ofFloat(0f, 1f);
        indicatorAnimator.setInterpolator(SmsAuthTabLayout.scrollInterpolator);
        indicatorAnimator.setDuration(300L);
        indicatorAnimator.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            setIndicatorPosition(Math.round(startLeft + (targetLeft - startLeft) * fraction),
                    Math.round(startRight + (targetRight - startRight) * fraction));
        });
        selectedPosition = position;
        // A zero offset keeps later layout passes from blending toward the next tab once the slide
        // ends.
        selectionOffset = 0f;
        indicatorAnimator.start();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // While the slide runs, recomputing from selectedPosition would jump the bar to its end
        // mid-animation.
        if (indicatorAnimator == null || !indicatorAnimator.isRunning()) {
            updateIndicatorPosition();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // right must exceed left, so the -1 placeholder and zero-width bounds are never painted.
        if (indicatorLeft >= 0 && indicatorRight > indicatorLeft) {
            canvas.drawRect(indicatorLeft, getHeight() - selectedIndicatorHeight, indicatorRight,
                    getHeight(), selectedIndicatorPaint);
        }
    }
}
