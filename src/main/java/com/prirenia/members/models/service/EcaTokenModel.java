/*
 * Carries a JSON reply with a result code, an error list and an SSO token. Gson decodes it, or the
 * three-argument constructor builds it directly.
 */
package com.prirenia.members.models.service;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EcaTokenModel extends EcaResponseModel implements Serializable {

    @SerializedName("resultCode")
    private String resultCode;

    @SerializedName("errors")
    private List<EcaErrorModel> errorModelList;

    @SerializedName("SsoToken")
    private String ssoToken;

    public EcaTokenModel() {}
    /**
     * Stores the arguments as given and keeps the list by reference.
     */
    public EcaTokenModel(String resultCode, List<EcaErrorModel> errorModelList, String ssoToken) {
        this.resultCode = resultCode;
        this.errorModelList = errorModelList;
        this.ssoToken = ssoToken;
    }

    /**
     * Returns the first error, or null when the list is null, as it is when the "errors" key was
     * absent.
     */
    public EcaErrorModel getErrorModel() {

        EcaErrorModel ecaErrorModel = null;

        if (errorModelList != null) {
            ecaErrorModel = errorModelList.get(0);
        }

        return ecaErrorModel;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getSsoToken() {
        return ssoToken;
    }
}
