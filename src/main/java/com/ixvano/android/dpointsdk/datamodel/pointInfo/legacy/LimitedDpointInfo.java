/*
 * One limited-point entry of the legacy response, a period and an amount kept as raw strings;
 * implementing e_2.b_2 lets it be passed where that type is expected.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.legacy;

import c.i.a.a.a0.e_2;

import com.google.gson.annotations.SerializedName;

public class LimitedDpointInfo implements e_2.b_2 {
    @SerializedName("lmt_d_pt_period")
    public String mLimitedDpointPeriod = null;

    @SerializedName("lmt_d_pt_num")
    public String mLimitedDpoint = null;


    public String getLimitedDpointPeriod() {
        return mLimitedDpointPeriod;
    }

    public String getLimitedDpoint() {
        return mLimitedDpoint;
    }
}
