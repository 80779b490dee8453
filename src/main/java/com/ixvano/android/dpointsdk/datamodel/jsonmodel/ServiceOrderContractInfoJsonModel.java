/*
 * Gson model that keeps the "data" block as a raw Gson JsonObject instead of a typed class, so
 * arbitrary contract keys survive parsing; that object is the type
 * ServiceOrderContractInfoJsonWrapper accepts.
 */
package com.ixvano.android.dpointsdk.datamodel.jsonmodel;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.ixvano.android.dpointsdk.datamodel.Common;

public class ServiceOrderContractInfoJsonModel {
    @SerializedName("common")
    public Common mCommon = null;

    @SerializedName("data")
    public JsonObject mContractInfo = null;

    public Common getCommon() {
        return mCommon;
    }

    public JsonObject getContractInfo() {
        return mContractInfo;
    }
}
