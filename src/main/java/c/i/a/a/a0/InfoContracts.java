package c.i.a.a.a0;

import com.ixvano.android.dpointsdk.datamodel.pointInfo.normal.CommonStageInfo;

/**
 * What the d POINT SDK's point info parts offer their readers.
 */
public interface InfoContracts {

    /** Points that lapse, with their date. */
    interface InvalidInfoContract {
        boolean isInvalid();

        String getInvalidDpoint();

        String getInvalidDpointPeriod();
    }

    /** Points limited in time, with their date. */
    interface LimitedInfoContract {
        String getLimitedDpoint();

        String getLimitedDpointPeriod();
    }

    /** The member's stage and the next one. */
    interface StageInfoContract {
        CommonStageInfo.StageInfoDivision getStageDivision();

        StageCodeType getStageCode();

        String getStageGetPoint();

        String getStageDurationMonth();

        String getStageStartDate();

        String getStageJudgeStartDate();

        String getStageJudgeEndDate();

        StageCodeType getUpStageCode();

        String getUpStagePoint();
    }
}
