package sdk.point.app.core.model;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import pointsdk.core.R;
import sdk.point.app.core.data.LimitTextFormatter;
import sdk.point.app.core.data.PointInfo;

/**
 * What the card top shows: the points (NORMAL), an empty area when there is nothing to show
 * (EMPTY), or the point use limit, held (LIMIT_RELEASE_OFF, tap the icon to release it) or
 * released for a while with a countdown (LIMIT_RELEASE_ON).
 */
public enum LimitState {
    NORMAL,
    EMPTY,
    LIMIT_RELEASE_OFF,
    LIMIT_RELEASE_ON;

    public boolean isLimitMode() {
        return this == LIMIT_RELEASE_OFF || this == LIMIT_RELEASE_ON;
    }

    public int getEmptyVisibility() {
        return this == EMPTY ? View.VISIBLE : View.GONE;
    }

    public String getEmptyDescription(Context context) {
        return context.getString(R.string.empty_area_description_point_detail);
    }

    public int getMessageVisibility() {
        return this == EMPTY ? View.VISIBLE : View.GONE;
    }

    public String getMessage(Context context, PointInfo pointInfo) {
        return this == EMPTY ? context.getString(R.string.dpoint_card_top_empty_message) : "";
    }

    public int getPointVisibility() {
        return this == NORMAL ? View.VISIBLE : View.GONE;
    }

    public String getPointText(Context context, PointInfo pointInfo) {
        return this == NORMAL ? pointInfo.getTotalPointText() : "";
    }

    public Typeface getPointTypeface() {
        return Typeface.DEFAULT_BOLD;
    }

    public int getPointUnitVisibility() {
        return getPointVisibility();
    }

    public int getErrorIconVisibility() {
        return this == EMPTY ? View.VISIBLE : View.GONE;
    }

    public boolean isLimitPointEnabled() {
        return isLimitMode();
    }

    public String getLimitPointText(Context context, PointInfo pointInfo) {
        return isLimitMode() ? pointInfo.getTotalPointText() : "";
    }

    public String getLimitDescription(LimitTextFormatter formatter) {
        return formatter.getDescription(this);
    }

    /** Red while the limit is released, grey while it holds. */
    public int getLimitDescriptionColor(Context context) {
        return this == LIMIT_RELEASE_ON ? Color.RED : Color.DKGRAY;
    }

    public Drawable getLimitStatusIcon(Context context) {
        switch (this) {
            case LIMIT_RELEASE_OFF:
                return context.getDrawable(android.R.drawable.ic_secure);
            case LIMIT_RELEASE_ON:
                return context.getDrawable(android.R.drawable.ic_partial_secure);
            default:
                return null;
        }
    }

    /** Only a held limit can be released. */
    public boolean isLimitIconEnabled() {
        return this == LIMIT_RELEASE_OFF;
    }

    public Drawable getLimitIcon(LimitTextFormatter formatter) {
        return formatter.getLimitIcon(this);
    }

    public int getCountdownVisibility() {
        return this == LIMIT_RELEASE_ON ? View.VISIBLE : View.GONE;
    }

    /** A held limit wiggles its icon to show that it can be tapped; the caller sets the target. */
    public Animator createLimitIconAnimator(Context context) {
        if (this != LIMIT_RELEASE_OFF) {
            return null;
        }
        ObjectAnimator animator = new ObjectAnimator();
        animator.setPropertyName("rotation");
        animator.setFloatValues(0f, -15f, 15f, -10f, 10f, 0f);
        animator.setDuration(600L);
        return animator;
    }
}
