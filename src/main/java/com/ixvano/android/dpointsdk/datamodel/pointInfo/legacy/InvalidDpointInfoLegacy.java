/*
 * One invalid-point entry of the legacy response, an amount and its period kept as raw strings;
 * implementing e_2.a_2 lets it be passed where that type is expected.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.legacy;

import c.i.a.a.a0.e_2;

import com.google.gson.annotations.SerializedName;

public class InvalidDpointInfoLegacy implements e_2.a_2 {
    @SerializedName("invalid_d_pt")
    public String mInvalidDpoint = null;

    @SerializedName("invalid_d_pt_period")
    public String mInvalidDpointPeriod = null;

    public String getInvalidDpoint() {
        return mInvalidDpoint;
    }

    public String getInvalidDpointPeriod() {
        return mInvalidDpointPeriod;
    }
}
