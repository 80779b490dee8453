package c.i.a.a.a0;

import com.ixvano.android.dpointsdk.datamodel.pointInfo.normal.CommonStageInfo;

/**
 * The member stage as the SDK hands it to its callers, one for each stage code.
 */
public enum StageCodeType {
    FIRST,
    SECOND,
    THIRD,
    FORTH,
    PLATINUM;

    public static StageCodeType fromStageCode(CommonStageInfo.StageCode stageCode) {
        return valueOf(stageCode.name());
    }
}
