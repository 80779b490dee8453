/*
 * Stage data of the legacy point response: the current stage code and member division, both
 * strings as sent and null when absent.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.legacy;

import com.google.gson.annotations.SerializedName;

public class StageInfoLegacy {
    @SerializedName("crnt_d_stg_code")
    public String mCurrentDStageCode = null;
    @SerializedName("d_pt_memb_div")
    public String mMemberDivision = null;

    public String getCurrentDStageCode() {
        return mCurrentDStageCode;
    }

    public String getMemberDivision() {
        return mMemberDivision;
    }
}
