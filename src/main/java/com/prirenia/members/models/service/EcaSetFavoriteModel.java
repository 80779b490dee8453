/*
 * Carries a JSON reply with a single result code, decoded by Gson.
 */
package com.prirenia.members.models.service;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EcaSetFavoriteModel extends EcaResponseModel implements Serializable {

    /**
     * Success "1" and other "9" match the inherited codes, while "2" and "3" belong only to this
     * reply.
     */
    public static final String EC_SET_FAVORITE_SUCCESS = "1";
    public static final String EC_SET_FAVORITE_DUPLICATED = "2";
    public static final String EC_SET_FAVORITE_OVER = "3";
    public static final String EC_PRDODUCT_ERROR_OTHER = "9";

    @SerializedName("resultCode")
    private String resultCode;

    public String getResultCode() {
        return resultCode;
    }
}
