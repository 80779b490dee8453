/*
 * LinearLayout that holds page dots. The constructor reads optional XML attributes for dot size,
 * margin, animators, drawables, orientation and gravity, replaces unset or zero values with
 * defaults, and preloads four animators. Its fields are public. RPCUserGuideActivity reads them to
 * build the dots and to attach pageChangeListener to a pager.
 */
package jp.co.valvilio.pointpartner.partnersdk.utility;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.customview.widget.f_2;
import androidx.viewpager.widget.ViewPager;

import jp.co.valvilio.pointpartner.partnersdk.R;

import app.handlers.PageChangeListener;

/**
 * Circle Indicator.
 */
public class RPCCircleIndicator extends LinearLayout {


    public ViewPager viewPager;
    /**
     * A value of -1 means unset. The constructor replaces any negative size or margin with 5 dp.
     */
    public int itemMargin = -1;
    public int itemWidth = -1;
    public int itemHeight = -1;
    public int animatorResId = R.animator.rpcsdk_circle_indicator_scale_with_alpha;
    public int animatorReverseResId = 0;
    public int selectedDrawableResId = R.drawable.rpcsdk_circle_indicator_white_radius;
    public int unselectedDrawableResId = selectedDrawableResId;
    public int lastPosition = -1;
    /**
     * One listener instance per indicator, so the same object can be removed and added again
     * without being duplicated.
     */
    public final PageChangeListener pageChangeListener = new PageChangeListener(this, 6);
    public final Animator defaultAnimator;
    public final Animator selectedAnimator;
    public final Animator reverseAnimator;
    public final Animator unselectedAnimator;

    public RPCCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        // With no attributes, the field initializers stay in place, and orientation and gravity
        // keep the LinearLayout defaults.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable
                .rpcsdk_CircleIndicator);
            itemWidth = a.getDimensionPixelSize(R.styleable.rpcsdk_CircleIndicator_rpcsdk_ci_width,
                -1);
            itemHeight = a.getDimensionPixelSize(
                R.styleable.rpcsdk_CircleIndicator_rpcsdk_ci_height, -1);
            itemMargin = a.getDimensionPixelSize(
                R.styleable.rpcsdk_CircleIndicator_rpcsdk_ci_margin, -1);

            animatorResId = a.getResourceId(R.styleable.rpcsdk_CircleIndicator_rpcsdk_ci_animator,
                R.animator.rpcsdk_circle_indicator_scale_with_alpha);
            animatorReverseResId = a.getResourceId(
                R.styleable.rpcsdk_CircleIndicator_rpcsdk_ci_animator_reverse, 0);

            selectedDrawableResId = a.getResourceId(
                R.styleable.rpcsdk_CircleIndicator_rpcsdk_ci_drawable,
                R.drawable.rpcsdk_circle_indicator_white_radius);
            unselectedDrawableResId = a.getResourceId(
                R.styleable.rpcsdk_CircleIndicator_rpcsdk_ci_drawable_unselected,
                selectedDrawableResId);

            int orientation = a.getInt(R.styleable.rpcsdk_CircleIndicator_rpcsdk_ci_orientation,
                -1);
            // Any value other than VERTICAL, including a missing attribute read as -1, gives a
            // horizontal layout.
            setOrientation(orientation == LinearLayout.VERTICAL
                ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);

            int gravity = a.getInt(R.styleable.rpcsdk_CircleIndicator_rpcsdk_ci_gravity, -1);
            // A missing or negative gravity falls back to CENTER.
            setGravity(gravity >= 0 ? gravity : Gravity.CENTER);
            a.recycle();
        }

        // 5 dp is rounded to pixels. Example: a density of 2.0 gives 10.5, which truncates to 10
        // px, and a density of 2.625 gives 13.625, which becomes 13 px.
        itemWidth = itemWidth < 0 ? (int) (5 * getResources().getDisplayMetrics().density + 0.5f)
            : itemWidth;
        itemHeight = itemHeight < 0 ? (int) (5 * getResources().getDisplayMetrics().density + 0.5f)
            : itemHeight;
        itemMargin = itemMargin < 0 ? (int) (5 * getResources().getDisplayMetrics().density + 0.5f)
            : itemMargin;

        // A resource id of 0 means none, so the default scale-and-alpha animator is used.
        animatorResId = (animatorResId == 0) ? R.animator.rpcsdk_circle_indicator_scale_with_alpha
            : animatorResId;

        defaultAnimator = AnimatorInflater.loadAnimator(context, animatorResId);

        selectedAnimator = AnimatorInflater.loadAnimator(context, animatorResId);
        // Zero duration makes the selected state snap on when a dot is built. defaultAnimator and
        // reverseAnimator keep their inflated durations.
        selectedAnimator.setDuration(0);

        // With no reverse resource, the forward animator is loaded again with a reversing f_2 interpolator
        // instead.
        if (animatorReverseResId == 0) {
            reverseAnimator = AnimatorInflater.loadAnimator(context, animatorResId);
            reverseAnimator.setInterpolator(new f_2(2));
        } else {
            reverseAnimator = AnimatorInflater.loadAnimator(context, animatorReverseResId);
        }

        // The same choice as for reverseAnimator, loaded again so that unselectedAnimator is a
        // separate instance.
        if (animatorReverseResId == 0) {
            unselectedAnimator = AnimatorInflater.loadAnimator(context, animatorResId);
            unselectedAnimator.setInterpolator(new f_2(2));
        } else {
            unselectedAnimator = AnimatorInflater.loadAnimator(context, animatorReverseResId);
        }
        unselectedAnimator.setDuration(0);

        // Resolved first, so that an unselected id of 0 falls back to the final selected drawable.
        selectedDrawableResId = (selectedDrawableResId == 0)
            ? R.drawable.rpcsdk_circle_indicator_white_radius : selectedDrawableResId;
        unselectedDrawableResId = (unselectedDrawableResId == 0)
            ? selectedDrawableResId : unselectedDrawableResId;
    }

}
