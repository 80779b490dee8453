package com.prirenia.members.models.service;

import com.prirenia.members.models.common.SmartShoppingPurchaseModel;
import com.google.gson.annotations.SerializedName;

/**
 * Read by Gson from the code, message and data keys of the smart-shopping purchase.
 */
public class SvaSmartShoppingPurchaseModel extends SvaResponseModel {

    @SerializedName("code")
    private String code;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private SmartShoppingPurchaseModel purchaseModel;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public SmartShoppingPurchaseModel getPurchaseModel() {
        return purchaseModel;
    }
}
