/*
 * Carries a JSON reply decoded by Gson with a result code, error list, member sid, customer code
 * and a key. Besides the empty constructor, a five-argument constructor builds a filled instance
 * without parsing.
 */
package com.prirenia.members.models.service;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EcaRegisterLaterModel extends EcaResponseModel implements Serializable {

    public static final String EC_REGISTER_LATER_ERROR_OTHER = "9";

    @SerializedName("resultCode")
    private String resultCode;

    @SerializedName("errors")
    private List<EcaErrorModel> errorModelList;

    @SerializedName("EcLoginSid")
    private String memberSid;

    @SerializedName("KokKokCd")
    private String customerCode;

    @SerializedName("Key")
    private String key;

    /**
     * Gson can use this no-argument constructor. Without it, Gson would create the object without
     * running any constructor.
     */
    public EcaRegisterLaterModel() {}
    /**
     * Stores each argument as given, nulls included. The list is kept by reference, so later
     * changes to it show through getErrorModelList.
     */
    public EcaRegisterLaterModel(String resultCode,
                                 List<EcaErrorModel> errorModelList,
                                 String memberSid,
                                 String customerCode,
                                 String key) {
        this.resultCode = resultCode;
        this.errorModelList = errorModelList;
        this.memberSid = memberSid;
        this.customerCode = customerCode;
        this.key = key;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public List<EcaErrorModel> getErrorModelList() {
        return errorModelList;
    }

    public String getKey() {
        return key;
    }

    public String getMemberSid() {
        return memberSid;
    }

    public String getResultCode() {
        return resultCode;
    }
}
