package sdk.point.app.core.model;

import com.ixvano.android.dpointsdk.datamodel.pointInfo.limitPoint.LimitAvailPointInfo;

/**
 * The latest point data the card top shows: the point use limit, if the answer had one.
 */
public class PointData {

    public final LimitAvailPointInfo limitInfo;

    public PointData(LimitAvailPointInfo limitInfo) {
        this.limitInfo = limitInfo;
    }
}
