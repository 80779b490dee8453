/*
 * User-level point figures of the legacy response: available points, invalid points and their
 * period, all kept as the raw JSON strings, so callers parse any numbers themselves and handle
 * null.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.legacy;

import com.google.gson.annotations.SerializedName;

public class UserPointInfo {

    @SerializedName("avail_pt")
    public String mAvailPoint = null;

    @SerializedName("invalid_pt")
    public String mInvalidPoint = null;

    @SerializedName("pt_period")
    public String mPointPeriod = null;


    public String getAvailPoint() {
        return mAvailPoint;
    }

    public String getInvalidPoint() {
        return mInvalidPoint;
    }

    public String getPointPeriod() {
        return mPointPeriod;
    }


}
