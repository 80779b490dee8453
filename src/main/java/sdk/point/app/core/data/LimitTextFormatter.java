package sdk.point.app.core.data;

import android.content.Context;
import android.graphics.drawable.Drawable;

import pointsdk.core.R;
import sdk.point.app.core.model.LimitState;

/**
 * The texts and icon of the point use limit area for a limit state.
 */
public class LimitTextFormatter {

    public final PointInfo pointInfo;
    public final Context context;

    public LimitTextFormatter(PointInfo pointInfo, Context context) {
        this.pointInfo = pointInfo;
        this.context = context;
    }

    public String getDescription(LimitState state) {
        switch (state) {
            case LIMIT_RELEASE_OFF:
                return context.getString(R.string.dpoint_limit_description_off);
            case LIMIT_RELEASE_ON:
                return context.getString(R.string.dpoint_limit_description_on);
            default:
                return "";
        }
    }

    /** Locked while the limit holds, open while it is released; none without a limit. */
    public Drawable getLimitIcon(LimitState state) {
        switch (state) {
            case LIMIT_RELEASE_OFF:
                return context.getDrawable(android.R.drawable.ic_lock_lock);
            case LIMIT_RELEASE_ON:
                return context.getDrawable(android.R.drawable.ic_lock_idle_lock);
            default:
                return null;
        }
    }
}
