package tablayout;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import jp.co.valvilio.pointpartner.sms_auth.widget.SmsAuthTabLayout;

/**
 * Scrolls a tab layout from one x position to another over the animation's time.
 */
public class ScrollAnimation extends Animation {

    public final SmsAuthTabLayout layout;
    public final int fromX;
    public final int toX;

    public ScrollAnimation(SmsAuthTabLayout layout, int fromX, int toX) {
        this.layout = layout;
        this.fromX = fromX;
        this.toX = toX;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        layout.scrollTo(Math.round(fromX + (toX - fromX) * interpolatedTime), 0);
    }
}
