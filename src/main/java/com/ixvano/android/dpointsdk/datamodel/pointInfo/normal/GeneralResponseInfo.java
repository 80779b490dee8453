/*
 * Holds one id/value pair of the general response list; GeneralResponseInfoParser indexes these
 * pairs by id.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.normal;

import com.google.gson.annotations.SerializedName;

/**
 * 一般応答情報
 */
public class GeneralResponseInfo {
    @SerializedName("generalid") // 一般応答情報ID
    public String mGeneralId = null;
    @SerializedName("generalvalue") // 一般応答情報値
    public String mGeneralValue = null;

    public GeneralResponseInfo() {
        super();
    }

    /**
     * GeneralIdを取得
     * @return String GeneralId
     */
    public String getGeneralId() {
        // May be null or empty, in which case the parser skips the entry.
        return mGeneralId;
    }

    /**
     * GeneralValueを取得
     * @return String GeneralValue
     */
    public String getGeneralValue() {
        return mGeneralValue;
    }
}
