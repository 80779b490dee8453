package androidx.customview.widget;

import android.view.animation.Interpolator;

/**
 * The app's numbered interpolators. Mode 2 plays an animator backwards: RPCCircleIndicator sets it
 * on a second copy of the forward animator when no reverse animator is given.
 */
public final class f_2 implements Interpolator {
    public final int mode;

    public f_2(int mode) {
        this.mode = mode;
    }

    @Override
    public float getInterpolation(float value) {
        switch (mode) {
            default:
                return Math.abs(1.0f - value);
        }
    }
}
