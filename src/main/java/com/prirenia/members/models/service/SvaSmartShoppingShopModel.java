package com.prirenia.members.models.service;

import com.prirenia.members.models.common.SmartShoppingShopModel;
import com.google.gson.annotations.SerializedName;

/**
 * Read by Gson from the code, message and data keys of the shop check-in.
 */
public class SvaSmartShoppingShopModel extends SvaResponseModel {

    @SerializedName("code")
    private String code;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private SmartShoppingShopModel shopModel;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public SmartShoppingShopModel getShopModel() {
        return shopModel;
    }
}
