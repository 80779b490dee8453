/*
 * Gson model of a response whose "common" object lands in mCommon and whose "data" object fills
 * the nested Data with two card-number strings; keys absent from the JSON leave those fields null.
 */
package com.ixvano.android.dpointsdk.datamodel.jsonmodel;

import com.google.gson.annotations.SerializedName;
import com.ixvano.android.dpointsdk.datamodel.Common;

public class CardNumCommonJsonModel extends Common {
    @SerializedName("common")
    public Common mCommon = null;

    @SerializedName("data")
    public Data mData = null;

    public static class Data {
        @SerializedName("d_pt_card_no")
        public String mCardNo = null;
        @SerializedName("d_pt_online_card_no")
        public String mCardOnlineNo = null;

        public String getCardNo() {
            return mCardNo;
        }
        public String getOnlineCardNo() {
            return mCardOnlineNo;
        }
    }
    /**
     * Returns the parsed "common" field, not the Common state this class inherits.
     */
    public Common getCommon() {
        return mCommon;
    }

    public Data getData() {
        return mData;
    }
}
