/*
 * Wraps a JSON response whose data member is parsed into EcaLoginModel, alongside the code and
 * message strings. Unlike the other response wrappers shown, every field has a setter. Because it
 * is Serializable, its EcaLoginModel value must be serializable too. On read, Java runs
 * ApaResponseModel's no-argument constructor because that superclass is not Serializable.
 */
package com.prirenia.members.models.service;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApaJsonWebTokenModel extends ApaResponseModel implements Serializable {

    @SerializedName("code")
    private String code;
    @SerializedName("data")
    private EcaLoginModel jsonWebTokenModel;
    @SerializedName("message")
    private String message;

    public ApaJsonWebTokenModel() {

    }

    public String getCode() {
        return code;
    }

    public EcaLoginModel getJsonWebTokenModel() {
        return jsonWebTokenModel;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setJsonWebTokenModel(EcaLoginModel jsonWebTokenModel) {
        this.jsonWebTokenModel = jsonWebTokenModel;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
