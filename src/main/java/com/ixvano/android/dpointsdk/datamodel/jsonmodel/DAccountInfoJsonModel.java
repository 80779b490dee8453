/*
 * Gson model of an account-info response: "common" fills mCommon and "data" fills the nested Data
 * with id strings read from "maskdocomoid" and "mask_chkd_id". Absent keys leave fields null, and
 * getData returns null when the response has no "data".
 */
package com.ixvano.android.dpointsdk.datamodel.jsonmodel;

import com.google.gson.annotations.SerializedName;
import com.ixvano.android.dpointsdk.datamodel.Common;

public class DAccountInfoJsonModel extends Common {

    @SerializedName("common")
    public Common mCommon = null;

    @SerializedName("data")
    public Data mData = null;

    public static class Data {

        @SerializedName("maskdocomoid")
        public String mMaskedDocomoId = null;

        @SerializedName("mask_chkd_id")
        public String mUnMaskedDocomoId = null;

        public String getMaskedDocomoId() {
            return mMaskedDocomoId;
        }

    }

    public Common getCommon() {
        return mCommon;
    }

    public Data getData() {
        return mData;
    }
}
