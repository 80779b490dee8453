package com.prirenia.members.models.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The result of a smart-shopping purchase. resultCode "9" comes with the rows in errors; any
 * other code is a confirmed sale with its slip code, date (yyyyMMdd) and time (HHmmss).
 */
public class SmartShoppingPurchaseModel implements Serializable {

    @SerializedName("resultCode")
    private String resultCode;

    @SerializedName("errors")
    private List<SmartShoppingCartItemError> errors;

    @SerializedName("salesCode")
    private String salesCode;

    @SerializedName("salesDate")
    private String salesDate;

    @SerializedName("salesTime")
    private String salesTime;

    public String getResultCode() {
        return resultCode;
    }

    public List<SmartShoppingCartItemError> getErrors() {
        return errors;
    }

    public String getSalesCode() {
        return salesCode;
    }

    public String getSalesDate() {
        return salesDate;
    }

    public String getSalesTime() {
        return salesTime;
    }
}
