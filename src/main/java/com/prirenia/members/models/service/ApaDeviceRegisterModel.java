/*
 * Wraps a JSON response of code, message and data, with data parsed into DeviceRegisterModel. The
 * code is a String, so a check against the inherited SUCCESS_CODE or SESSION_ERROR needs equals().
 * A missing key leaves the matching field null.
 */
package com.prirenia.members.models.service;

import com.prirenia.members.models.common.DeviceRegisterModel;
import com.google.gson.annotations.SerializedName;

public class ApaDeviceRegisterModel extends ApaResponseModel {

    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private DeviceRegisterModel deviceRegisterModel;

    public ApaDeviceRegisterModel() {
    }

    public ApaDeviceRegisterModel(String code, String message, DeviceRegisterModel deviceRegisterModel) {
        this.code = code;
        this.message = message;
        this.deviceRegisterModel = deviceRegisterModel;
    }

    public String getCode() {
        return code;
    }

    public DeviceRegisterModel getDeviceRegisterModel() {
        return deviceRegisterModel;
    }

    public String getMessage() {
        return message;
    }
}
