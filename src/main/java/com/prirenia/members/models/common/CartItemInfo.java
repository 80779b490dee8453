/*
 * Realm-persisted record of one cart line, holding item identity, maker, stock category, price,
 * quantities, image URI and a sequence number. It is filled and read only through plain setters
 * and getters.
 */
package com.prirenia.members.models.common;

import io.realm.RealmObject;

@SuppressWarnings("WeakerAccess")
public class CartItemInfo extends RealmObject {

    /**
     * Price and both quantities are kept as Strings, so any arithmetic on them must first parse
     * the text and handle null or non-numeric values.
     */
    private String itemCode;
    private String itemModel;
    private String itemName;
    private String itemMaker;
    private String stockCategoryName;
    private String itemPrice;
    private String itemStockQuantity;
    private String itemQuantity;
    private String ecImageUri;
    /**
     * A boxed Integer, so it can be null when never set and must be checked before unboxing or
     * sorting.
     */
    private Integer seqNo;

    /**
     * Realm needs a public no-argument constructor to build managed instances.
     */
    public CartItemInfo() {
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemModel(String itemModel) {
        this.itemModel = itemModel;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemMaker(String itemMaker) {
        this.itemMaker = itemMaker;
    }

    public void setStockCategoryName(String stockCategoryName) {
        this.stockCategoryName = stockCategoryName;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void setItemStockQuantity(String itemStockQuantity) {
        this.itemStockQuantity = itemStockQuantity;
    }

    /**
     * Stored as given, with no check against the stock quantity.
     */
    public void setItemQuantity(String itemQuantity) {
        this.itemQuantity = itemQuantity;
    }

    /**
     * No format check is made on the URI text.
     */
    public void setEcImageUri(String ecImageUri) {
        this.ecImageUri = ecImageUri;
    }

    public void setSeqNo(Integer seqNo) {
        this.seqNo = seqNo;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemModel() {
        return itemModel;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemMaker() {
        return itemMaker;
    }

    public String getStockCategoryName() {
        return stockCategoryName;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public String getItemStockQuantity() {
        return itemStockQuantity;
    }

    public String getItemQuantity() {
        return itemQuantity;
    }

    public String getEcImageUri() {
        return ecImageUri;
    }

    public Integer getSeqNo() {
        return seqNo;
    }

}
