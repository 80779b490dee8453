/*
 * Carries one product-search result as Gson reads it. Every field is a String, so price and stock
 * arrive as text that callers must parse themselves. A missing key leaves its field null, and the
 * getters pass that null on unchanged.
 */
package com.prirenia.members.models.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A product found by its scanned code, as the smart-shopping product search returns it.
 * hasProductInfo is "1" when the product is known; numbers are kept as text.
 */
public class SmartShoppingProductModel implements Serializable {

    /**
     * Test the flag with "1".equals(getHasProductInfo()), so that a missing flag, which leaves
     * null, reads as unknown instead of throwing.
     */
    @SerializedName("hasProductInfo")
    private String hasProductInfo;

    @SerializedName("itemCode")
    private String itemCode;

    @SerializedName("itemName")
    private String itemName;

    @SerializedName("modelType")
    private String modelType;

    @SerializedName("manufactureName")
    private String manufactureName;

    /**
     * The price is text, not a number, so a caller that needs arithmetic must parse it and handle
     * null or non-numeric text itself.
     */
    @SerializedName("taxIncludedPrice")
    private String taxIncludedPrice;

    /**
     * Stock is text too, and the same parsing and null care applies to it.
     */
    @SerializedName("stockSize")
    private String stockSize;

    @SerializedName("stockCategoryName")
    private String stockCategoryName;

    @SerializedName("ecImageUri")
    private String ecImageUri;

    public String getHasProductInfo() {
        return hasProductInfo;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public String getModelType() {
        return modelType;
    }

    public String getManufactureName() {
        return manufactureName;
    }

    public String getTaxIncludedPrice() {
        return taxIncludedPrice;
    }

    public String getStockSize() {
        return stockSize;
    }

    public String getStockCategoryName() {
        return stockCategoryName;
    }

    public String getEcImageUri() {
        return ecImageUri;
    }
}
