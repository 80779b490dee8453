/*
 * Gson model of the point-info response, binding "common" to Common and "data" to the normal
 * PointInfoUnit type rather than the legacy one.
 */
package com.ixvano.android.dpointsdk.datamodel.jsonmodel;

import com.google.gson.annotations.SerializedName;
import com.ixvano.android.dpointsdk.datamodel.Common;
import com.ixvano.android.dpointsdk.datamodel.pointInfo.normal.PointInfoUnit;

public class PointInfoJsonModel {

    @SerializedName("common")
    public Common mCommon = null;

    @SerializedName("data")
    public PointInfoUnit mPointInfoUnit = null;

    public Common getCommon() {
        return mCommon;
    }

    public PointInfoUnit getPointInfo() {
        return mPointInfoUnit;
    }
}
