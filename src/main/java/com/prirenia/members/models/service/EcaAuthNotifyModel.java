/*
 * Carries one JSON reply decoded by Gson: a result code, a list of errors and a session id. There
 * are no setters, so Gson fills the fields by reflection, and any absent key leaves its field
 * null.
 */
package com.prirenia.members.models.service;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EcaAuthNotifyModel extends EcaResponseModel implements Serializable {

    /**
     * Shares the value "1" with the inherited RESULT_SUCCESS_CODE.
     */
    public static final String EC_AUTH_NOTIFY_ERROR_INVALID_PHONE_NUMBER = "1";
    public static final String EC_AUTH_NOTIFY_ERROR_INVALID_METHOD_TYPE = "2";
    public static final String EC_AUTH_NOTIFY_ERROR_NETWORK_TO_API = "3";
    public static final String EC_AUTH_NOTIFY_ERROR_ACCOUNT_LOCK = "4";
    public static final String EC_AUTH_NOTIFY_ERROR__OTHER = "9";

    @SerializedName("resultCode")
    private String resultCode;

    @SerializedName("errors")
    private List<EcaErrorModel> errorModelList;

    @SerializedName("SessionId")
    private String sessionId;

    public List<EcaErrorModel> getErrorModelList() {
        return errorModelList;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getSessionId() {
        return sessionId;
    }

}
