package sdk.point.app.core.viewmodel;

import com.ixvano.android.dpointsdk.datamodel.pointInfo.limitPoint.LimitAvailPointInfo;

import java.util.Date;

import c.i.a.a.t.LimitPointStatus;
import c.i.a.a.t.TmpReleaseStatus;
import pointsdk.core.sdk.PointSdk;
import sdk.point.app.core.model.LimitState;
import sdk.point.app.core.model.PointData;

/**
 * Turns the latest point data into the state the card top shows. Without new data the state is
 * kept; without a d POINT subscription there is nothing to show.
 */
public class CardTopViewModel {

    public LimitState state;

    /**
     * now is SystemClock.elapsedRealtime(). A released limit also sets the SDK's unlock time,
     * on the same clock, from the release start and its length in minutes.
     */
    public void update(PointData data, long now, Boolean hasSubscription) {
        if (hasSubscription == null || !hasSubscription) {
            state = LimitState.EMPTY;
            return;
        }
        if (data == null) {
            return;
        }
        LimitAvailPointInfo limit = data.limitInfo;
        if (limit == null || limit.isInvalid() || limit.getLimitAvailPointState() != LimitPointStatus.SET) {
            state = LimitState.NORMAL;
        } else if (limit.getRemLimitAvailState() == TmpReleaseStatus.ON) {
            state = LimitState.LIMIT_RELEASE_ON;
            Date start = limit.getRemLimitStartTime();
            Integer minutes = limit.getRemLimitExtTime();
            PointSdk sdk = PointSdk.instance;
            if (sdk != null && start != null && minutes != null) {
                long end = start.getTime() + minutes * 60000L;
                sdk.unlockInfo.unlockTime = now + (end - System.currentTimeMillis());
            }
        } else {
            state = LimitState.LIMIT_RELEASE_OFF;
        }
    }
}
