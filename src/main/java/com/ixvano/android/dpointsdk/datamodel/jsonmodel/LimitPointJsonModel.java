/*
 * Gson model of a limited-point response: "common" goes to mCommon and "data" to LimitPointInfo,
 * both read back through plain getters and left null when the JSON omits them.
 */
package com.ixvano.android.dpointsdk.datamodel.jsonmodel;

import com.google.gson.annotations.SerializedName;
import com.ixvano.android.dpointsdk.datamodel.Common;
import com.ixvano.android.dpointsdk.datamodel.pointInfo.limitPoint.LimitPointInfo;

public class LimitPointJsonModel  {

    @SerializedName("common")
    public Common mCommon = null;

    @SerializedName("data")
    public LimitPointInfo mLimitPointInfo = null;

    public Common getCommon() {
        return mCommon;
    }

    public LimitPointInfo getLimitPointInfo() {
        return mLimitPointInfo;
    }

}
