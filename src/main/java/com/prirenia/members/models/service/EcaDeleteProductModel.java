/*
 * Carries a JSON reply holding only a result code, decoded by Gson. Its two constants repeat the
 * inherited values "1" and "9".
 */
package com.prirenia.members.models.service;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EcaDeleteProductModel extends EcaResponseModel implements Serializable {

    public static final String EC_DELETE_HISTORY_SUCCESS = "1";
    public static final String EC_DELETE_HISTORY_ERROR_OTHER = "9";

    @SerializedName("resultCode")
    private String resultCode;

    public String getResultCode() {
        return resultCode;
    }
}
