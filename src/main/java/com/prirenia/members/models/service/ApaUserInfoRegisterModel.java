/*
 * Wraps a JSON response of code, message and data, with data parsed into UserInfoRegisterModel.
 * Since code is a String, testing for success means
 * ApaResponseModel.SUCCESS_CODE.equals(getCode()), which also copes with a null code.
 * getUserInfoRegisterModel() is null when the data key is absent.
 */
package com.prirenia.members.models.service;

import com.prirenia.members.models.common.UserInfoRegisterModel;
import com.google.gson.annotations.SerializedName;

public class ApaUserInfoRegisterModel extends ApaResponseModel {

    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private UserInfoRegisterModel userInfoRegisterModel;

    public ApaUserInfoRegisterModel() {
    }

    public ApaUserInfoRegisterModel(String code, String message, UserInfoRegisterModel userInfoRegisterModel) {
        this.code = code;
        this.message = message;
        this.userInfoRegisterModel = userInfoRegisterModel;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public UserInfoRegisterModel getUserInfoRegisterModel() {
        return userInfoRegisterModel;
    }

}
