/*
 * Carries a JSON reply decoded by Gson. It holds a result code, an error list, an int count under
 * "PtkmKanriyoPntSu" and two status strings.
 */
package com.prirenia.members.models.service;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EcaPointModel extends EcaResponseModel implements Serializable {

    public static final String EC_POINT_ERROR_SID_NOT_AVAILABLE = "1";
    public static final String EC_POINT_ERROR_OTHER = "9";

    /**
     * A plain String value, so compare it with equals.
     */
    public static final String TYPE_TEMPORARY_MEMBER = "A9";

    @SerializedName("resultCode")
    private String resultCode;

    @SerializedName("errors")
    private List<EcaErrorModel> errorModelList;

    /**
     * Being an int, an absent key leaves Gson's default of 0, which cannot be told apart from a
     * real zero.
     */
    @SerializedName("PtkmKanriyoPntSu")
    private int ptkmKanriyoPntSu;

    @SerializedName("MemberStsKbn")
    private String memberStatusType;

    @SerializedName("KokKokKanjtKbn")
    private String customerMemberStatusType;


    public String getCustomerMemberStatusType() {
        return customerMemberStatusType;
    }

    public List<EcaErrorModel> getErrorModelList() {
        return errorModelList;
    }

    public String getMemberStatusType() {
        return memberStatusType;
    }

    public int getPtkmKanriyoPntSu() {
        return ptkmKanriyoPntSu;
    }

    public String getResultCode() {
        return resultCode;
    }
}
