/*
 * Holds the d-point block of the legacy point response: club number, available and total limited
 * points as strings exactly as sent, plus lists of invalid-point and limited-point entries. The
 * lists stay null, not empty, when their keys are missing, so callers must null-check before
 * iterating.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.legacy;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DPointInfoLegacy {


    @SerializedName("d_pt_club_no")
    public String mDPointClubNo = null;

    @SerializedName("avail_d_pt")
    public String mAvailDPoint = null;

    @SerializedName("total_lmt_d_pt")
    public String mTotalLmtDPoint = null;

    @SerializedName("invalid_d_pt_info_list")
    public List<InvalidDpointInfoLegacy> mInvalidDpointList;

    @SerializedName("lmt_d_pt_info_list")
    public List<LimitedDpointInfo> mLimitedDpointList;


    public String getDPointClubNo() {
        return mDPointClubNo;
    }

    /**
     * The one setter, letting a caller overwrite the club number after parsing.
     */
    public void setDPointClubNo(String dPointClubNo) {
        mDPointClubNo = dPointClubNo;
    }

    public String getAvailDPoint() {
        return mAvailDPoint;
    }

    public String getTotalLmtDPoint() {
        return mTotalLmtDPoint;
    }

    public List<InvalidDpointInfoLegacy> getInvalidDpointList() {
        return mInvalidDpointList;
    }

    public List<LimitedDpointInfo> getLimitedDpointList() {
        return mLimitedDpointList;
    }



}
