package animation.interpolators;

import android.view.animation.Interpolator;

/**
 * {@link Interpolator} with custom interpolation values for the curve.
 * <p>
 * Intermediate interpolation values are interpolated based on the values in the
 * given array.
 */
public abstract class FloatArrayInterpolator implements Interpolator {

    public final float[] values;
    public final float step;

    /**
     * values needs at least two entries. step is the input spacing between samples; for example, 5
     * values give 0.25.
     */
    public FloatArrayInterpolator(float[] values) {
        this.values = values;
        this.step = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        // Inputs at or beyond either end map straight to 0 or 1, whatever the array holds.
        if (input >= 1f)
            return 1f;
        if (input <= 0f)
            return 0f;
        float[] values = this.values;
        int index = (int) ((values.length - 1) * input);
        // Clamped so that index + 1 stays inside the array.
        index = Math.min(index, values.length - 2);
        float step = this.step;
        // fraction is the position within the segment, from 0 to 1. Example: with 5 values, input
        // 0.6 gives index 2, diff 0.1 and fraction 0.4.
        float diff = input - index * step;
        float fraction = diff / step;
        float prevVal = values[index];
        float targetVal = values[index + 1];
        return com.google.android.gms.internal.clearcut.a_2.g(targetVal, prevVal, fraction, prevVal);
    }

}
