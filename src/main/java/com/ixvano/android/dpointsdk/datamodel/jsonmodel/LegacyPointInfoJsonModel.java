/*
 * Gson model of the legacy point-info response, pairing the shared "common" block with a "data"
 * block parsed into PointInfoUnitLegacy; either getter returns null when its key is missing from
 * the JSON.
 */
package com.ixvano.android.dpointsdk.datamodel.jsonmodel;

import com.google.gson.annotations.SerializedName;
import com.ixvano.android.dpointsdk.datamodel.Common;
import com.ixvano.android.dpointsdk.datamodel.pointInfo.legacy.PointInfoUnitLegacy;

public class LegacyPointInfoJsonModel {

    @SerializedName("common")
    public Common mCommon = null;

    @SerializedName("data")
    public PointInfoUnitLegacy mPointInfoUnit = null;

    public Common getCommon() {
        return mCommon;
    }

    public PointInfoUnitLegacy getPointInfo() {
        return mPointInfoUnit;
    }
}
