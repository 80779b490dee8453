/*
 * Groups the legacy point data into a display-flag string and the user-point, d-point and stage
 * sub-objects. Gson fills each from its key and a missing key leaves its field null; the getters
 * return the fields directly, so a caller walking getDPointInfo().getAvailDPoint() must check each
 * level.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.legacy;

import com.google.gson.annotations.SerializedName;

/**
 * Point information held in the "data" element of the legacy point info response.
 */
@SuppressWarnings("WeakerAccess")
public class PointInfoUnitLegacy {

    @SerializedName("user_info_disp_flg")
    public String mUserInfoDisplayFlg = null;

    @SerializedName("user_pt_info")
    public UserPointInfo mUserPointInfo = null;

    @SerializedName("d_pt_info")
    public DPointInfoLegacy mDPointInfo = null;

    @SerializedName("stg_info")
    public StageInfoLegacy mStageInfo = null;

    public String getUserInfoDisplayFlg() {
        return mUserInfoDisplayFlg;
    }

    public UserPointInfo getUserPointInfo() {
        return mUserPointInfo;
    }

    public DPointInfoLegacy getDPointInfo() {
        return mDPointInfo;
    }

    public StageInfoLegacy getStageInfo() {
        return mStageInfo;
    }


}
