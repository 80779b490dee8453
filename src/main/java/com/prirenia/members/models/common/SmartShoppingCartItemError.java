package com.prirenia.members.models.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One cart row the purchase refused: its row number, item code and error code.
 */
public class SmartShoppingCartItemError implements Serializable {

    @SerializedName("rowNo")
    private int rowNo;

    @SerializedName("itemCode")
    private String itemCode;

    @SerializedName("errorCode")
    private int errorCode;

    public int getRowNo() {
        return rowNo;
    }

    public String getItemCode() {
        return itemCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
