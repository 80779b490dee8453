/*
 * A horizontally scrolling tab bar that hosts a single SlidingTabStrip of tab views and reads its
 * padding, indicator, width and mode settings from TabLayout style attributes when constructed.
 * selectTab records the chosen Tab, marks only that strip child as selected and tells
 * tabSelectedListener. It then either jumps straight to the tab through setScrollPosition or goes
 * through setScrollAnimatorTo. That method runs a 300 ms ScrollAnimation of scrollX together with
 * the strip's indicator animation, but only once the view is attached and laid out. onMeasure
 * fixes the bar height and recomputes resolvedTabMaxWidth on every pass.
 */
package jp.co.valvilio.pointpartner.sms_auth.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import jp.co.valvilio.pointpartner.partnersdk.R;

import credential.MultiTypeDelegate;

import tablayout.ScrollAnimation;
import tablayout.SlidingTabStrip;
import tablayout.Tab;
import tablayout.TabReselectedListener;

import tabs.TabClickListener;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class SmsAuthTabLayout extends HorizontalScrollView {

    /**
     * Static, so every instance reuses this one interpolator for its scroll animations.
     */
    public static final FastOutSlowInInterpolator scrollInterpolator = new FastOutSlowInInterpolator();
    public final ArrayList<Tab> tabs = new ArrayList<>();
    /**
     * Compared by reference in selectTab; null means no tab is selected yet.
     */
    public Tab selectedTab;
    /**
     * Rewritten at the end of every onMeasure, so it only holds a meaningful value after the first
     * measure pass.
     */
    public int resolvedTabMaxWidth;
    public int tabPaddingStart;
    public int tabPaddingTop;
    public int tabPaddingEnd;
    public int tabPaddingBottom;
    public int tabSelectedTextColor;
    /**
     * Needed because a colour value of 0 cannot tell "attribute absent" apart from "transparent".
     */
    public boolean hasTabSelectedTextColor;
    public final int tabMinWidth;
    public final int tabMaxWidth;
    public final int tabTextAppearance;
    public final int tabBackground;
    /**
     * Gets onEventIgnored when the current tab is selected again, and setCurrentPage when a
     * different non-null tab is selected.
     */
    public MultiTypeDelegate tabSelectedListener;
    public TabClickListener tabClickListener;
    public TabReselectedListener tabReselectedListener;
    // 0 scrolls the tabs, 1 keeps them fixed
    public final int tabMode;
    // 0 lets fixed tabs fill the width
    public int tabGravity;
    /**
     * The only child added to this scroll view; onMeasure's single-child check relies on that.
     */
    public final SlidingTabStrip tabStrip;

    public SmsAuthTabLayout(Context context, AttributeSet attrs) {
        // Passes 0 as the default style attribute, so the style resource named in the
        // three-argument constructor supplies the defaults.
        this(context, attrs, 0);
    }

    public SmsAuthTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Disable the Scroll Bar
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to the viewport width when its tabs are narrower, which fixed-mode
        // centring and fill need.
        setFillViewport(true);
        tabStrip = new SlidingTabStrip(this, context);
        addView(tabStrip, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Read the tab style attributes
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabLayout, defStyleAttr,
                R.style.Widget_Design_TabLayout);
        // The invalidation after each indicator change makes the strip redraw with the new height
        // and colour.
        tabStrip.selectedIndicatorHeight = a.getDimensionPixelSize(
                R.styleable.TabLayout_tabIndicatorHeight, 0);
        tabStrip.postInvalidateOnAnimation();
        tabStrip.selectedIndicatorPaint.setColor(a.getColor(
                R.styleable.TabLayout_tabIndicatorColor, 0));
        tabStrip.postInvalidateOnAnimation();
        // Makes setScrollPosition move the indicator on every call, not only the first one.
        tabStrip.alwaysUpdateIndicator = true;

        tabTextAppearance = a.getResourceId(R.styleable.TabLayout_tabTextAppearance, R.style.TextAppearance_Design_Tab);

        final int padding = a.getDimensionPixelSize(
                R.styleable.TabLayout_tabPadding, 0);
        // Seeds all four paddings with tabPadding, and then each side-specific attribute overrides
        // its own side; for example, tabPadding 12px with tabPaddingStart 20px gives start 20 and
        // 12 on the other three sides.
        tabPaddingBottom = tabPaddingEnd = tabPaddingTop = tabPaddingStart = padding;
        tabPaddingStart = a.getDimensionPixelSize(
                R.styleable.TabLayout_tabPaddingStart, padding);
        tabPaddingTop = a.getDimensionPixelSize(
                R.styleable.TabLayout_tabPaddingTop, padding);
        tabPaddingEnd = a.getDimensionPixelSize(
                R.styleable.TabLayout_tabPaddingEnd, padding);
        tabPaddingBottom = a.getDimensionPixelSize(
                R.styleable.TabLayout_tabPaddingBottom, padding);

        if (a.hasValue(R.styleable.TabLayout_tabSelectedTextColor)) {
            this.tabSelectedTextColor = a.getColor(R.styleable.TabLayout_tabSelectedTextColor, 0);
            hasTabSelectedTextColor = true;
        }
        tabMinWidth = a.getDimensionPixelSize(R.styleable.TabLayout_tabMinWidth, 0);
        tabMaxWidth = a.getDimensionPixelSize(R.styleable.TabLayout_tabMaxWidth, 0);
        tabBackground = a.getResourceId(R.styleable.TabLayout_tabBackground, 0);
        final int tabContentStart = a.getDimensionPixelSize(R.styleable.TabLayout_tabContentStart, 0);
        // Defaults to fixed mode (1) with fill gravity (0).
        tabMode = a.getInt(R.styleable.TabLayout_tabMode, 1);
        tabGravity = a.getInt(R.styleable.TabLayout_tabGravity, 0);
        // Must stay after the last attribute read, because a recycled TypedArray can no longer be
        // used.
        a.recycle();

        // The content-start inset only applies in scrollable mode and is reduced by the first
        // tab's own start padding; for example, tabContentStart 72 with tabPaddingStart 12 gives
        // 60, and the result never goes below 0.
        final int paddingStart = (tabMode == 0)
                ? Math.max(0, tabContentStart - tabPaddingStart) : 0;
        tabStrip.setPaddingRelative(paddingStart, 0, 0, 0);
        // Any tabMode value other than 0 or 1 leaves the strip's gravity unchanged.
        switch (tabMode) {
            case 1:
                tabStrip.setGravity(Gravity.CENTER_HORIZONTAL);
                break;
            case 0:
                tabStrip.setGravity(Gravity.START);
                break;
        }

        // Only children already in the strip at this point are adjusted. In fixed fill mode each
        // child gets width 0 and weight 1, so they share the width equally; otherwise each child
        // wraps its content.
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            final View tabStripChild = tabStrip.getChildAt(i);
            final LinearLayout.LayoutParams lp =
                    (LinearLayout.LayoutParams) tabStripChild.getLayoutParams();
            if (tabMode == 1 && tabGravity == 0) {
                lp.width = 0;
                lp.weight = 1;
            } else {
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.weight = 0;
            }
            tabStripChild.requestLayout();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int specHeightSize = MeasureSpec.getSize(heightMeasureSpec);

        // The height is capped at 45dp under AT_MOST and set to 45dp under UNSPECIFIED, while
        // EXACTLY passes through untouched; for example, at density 2.0 the cap is 90px, so an
        // AT_MOST limit of 60 gives exactly 60.
        switch (heightMode) {
            case MeasureSpec.AT_MOST:
                final int dimensionPixelSize =
                        Math.round(45 * getResources().getDisplayMetrics().density);
                specHeightSize = Math.min(dimensionPixelSize, specHeightSize);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(specHeightSize,
                        MeasureSpec.EXACTLY);
                break;
            case MeasureSpec.UNSPECIFIED:
                specHeightSize = Math.round(45 * getResources().getDisplayMetrics().density);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(specHeightSize,
                        MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Now super.onMeasure() has been called we check if we need to set the widthMeasureSpec
        // to a fixed spec. This allows our children to inherit the horizontal space
        // correctly when laying out
        if (tabMode == 1 && getChildCount() == 1) {
            final View child = getChildAt(0);
            boolean remeasure = false;
            // We only need to update the span spec if we've been measured to a
            // size larger than us
            if (child.getMeasuredWidth() > getMeasuredWidth()) {
                remeasure = true;
            }

            if (remeasure) {
                // Re-measure using our new widthMeasureSpec
                final int childHeightMeasureSpec = getChildMeasureSpec(heightMeasureSpec,
                        getPaddingTop() + getPaddingBottom(),
                        child.getLayoutParams().height
                );
                child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(),
                        MeasureSpec.EXACTLY), childHeightMeasureSpec);
            }
        }
        // This value is a width, not a spec: the measured width minus 56dp. For example, 1080px at
        // density 3 gives 912. A tabMaxWidth of 0 or 1000 then resolves to 912, while 600 stays
        // 600.
        int childHeightMeasureSpec = getMeasuredWidth() - Math.round(56 * getResources().getDisplayMetrics().density);
        resolvedTabMaxWidth = (tabMaxWidth != 0 && tabMaxWidth <= childHeightMeasureSpec) ? tabMaxWidth : childHeightMeasureSpec;
    }

    /**
     * The offset comes before the position. Calls made while this view's own scroll animation is
     * running are ignored, so drag updates do not fight an animated jump.
     */
    public final void setScrollPosition(float positionOffset, int position) {
        // Update the indicator if we're not currently updating due to a new position
        final Animation animation = getAnimation();
        if (animation != null && animation.hasStarted() && !animation.hasEnded()) {
            return;
        }

        // Out-of-range positions are dropped here, which keeps calculateScrollXForTab below from
        // reading a missing child.
        if (position < 0 || position >= tabStrip.getChildCount()) {
            return;
        }
        if (tabStrip.alwaysUpdateIndicator || !tabStrip.indicatorPositioned) {
            final Animation stripAnimation = tabStrip.getAnimation();
            // The indicator is left alone while the strip's own indicator animation is still
            // running.
            if (stripAnimation == null || !stripAnimation.hasStarted() || stripAnimation.hasEnded()) {
                tabStrip.selectedPosition = position;
                tabStrip.selectionOffset = positionOffset;
                tabStrip.updateIndicatorPosition();
                tabStrip.indicatorPositioned = true;
            }
        }

        scrollTo(calculateScrollXForTab(position, positionOffset), 0);

        // Keep the selected state of all the tabs in sync with 'roundedPosition'.
        final int roundedPosition = Math.round(position + positionOffset);
        for (int i = 0, z = tabStrip.getChildCount(); i < z; i++) {
            View child = tabStrip.getChildAt(i);
            boolean isSelected = (i == roundedPosition);
            child.setSelected(isSelected);
        }
    }

    /**
     * In scrollable mode the result centres the tab, moving part of the way toward the next tab by
     * positionOffset. For example, left 600, width 200, next width 100, offset 0.5 and view width
     * 1000 give 375 + 100 + 600 − 500 = 275. position must index an existing child, because
     * getLeft is called without a null check. Fixed mode always returns 0.
     */
    public final int calculateScrollXForTab(int position, float positionOffset) {
        switch (tabMode) {
            case 0:
                View selectedChild = tabStrip.getChildAt(position);
                View nextChild = ((position + 1) < tabStrip.getChildCount())
                        ? tabStrip.getChildAt(position + 1) : null;
                int selectedWidth = 0;
                int nextWidth = 0;
                if (selectedChild != null) {
                    selectedWidth = selectedChild.getWidth();
                }
                if (nextChild != null) {
                    nextWidth = nextChild.getWidth();
                }

                // left edge of the tab plus a fraction of the distance between centers of tabs
                float scrollOffset = (selectedWidth + nextWidth) * positionOffset * 0.5f + selectedChild.getLeft();
                // places center of tab in center of parent
                return (int) (selectedWidth * 0.5f + scrollOffset - getWidth() * 0.5f);
            default :
                return 0;
        }
    }

    public final void selectTab(Tab tab) {
        final Tab currentTab = selectedTab;

        // Selecting the current tab again notifies the listener and re-centres it, but does not
        // change selection state.
        if (currentTab == tab) {
            if (currentTab != null) {
                if (tabSelectedListener != null) {
                	tabSelectedListener.onEventIgnored(currentTab);
                }
                setScrollAnimatorTo(tab.position);
            }
        } else {
            // A null tab maps to -1, so the loop below deselects every child.
            final int newPosition = (tab != null) ? tab.position : -1;
            for (int i = 0, z = tabStrip.getChildCount(); i < z; i++) {
                tabStrip.getChildAt(i).setSelected(i == newPosition);
            }
            // When nothing was selected before, the indicator is placed immediately instead of
            // being animated from a meaningless start.
            if ((currentTab == null || currentTab.position == -1)
                    && newPosition != -1) {
                // If we don't currently have a tab, just draw the indicator
                setScrollPosition(0, newPosition);
            } else {
                setScrollAnimatorTo(newPosition);
            }
            // Assigned only after scrolling, so the checks above still see the previous selection.
            selectedTab = tab;
            if (tab != null) {
                if (tabSelectedListener != null) {
                	tabSelectedListener.setCurrentPage(tab);
                }
            }
        }
    }

    private void setScrollAnimatorTo(int position) {
        // Cancels any running ScrollAnimation, so the new one starts from the current scrollX.
        clearAnimation();
        if (position == -1) {
            return;
        }
        // Before the view is attached and laid out, the child widths are not usable, so the code
        // falls through to an immediate setScrollPosition instead.
        if (getWindowToken() != null && isLaidOut()) {
            final int startScrollX = getScrollX();
            final int targetScrollX = calculateScrollXForTab(position, 0);
            // When scrollX is already at the target, only the indicator is animated.
            final boolean shouldScroll = startScrollX != targetScrollX;
            if (shouldScroll) {
                Animation animation = new ScrollAnimation(this, startScrollX, targetScrollX);
                animation.setInterpolator(scrollInterpolator);
                animation.setDuration(300);
                startAnimation(animation);
            }
            tabStrip.animateIndicatorToPosition(position);
            return;
        }
        setScrollPosition(0f, position);
    }
}
