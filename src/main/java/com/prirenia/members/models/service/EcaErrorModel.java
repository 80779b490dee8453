package com.prirenia.members.models.service;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of an ECA response's "errors" list.
 */
public class EcaErrorModel implements Serializable {

    @SerializedName("errorCode")
    private String errorCode;

    public String getErrorCode() {
        return errorCode;
    }
}
