/*
 * Stores one line item of a purchase in Realm: maker, model, name, code, image URI, quantity and
 * price, with a details id and details number. Values are set one by one through setters after
 * construction, and Realm reads and writes them through these accessors rather than the fields.
 */
package com.prirenia.members.models.common;

import io.realm.RealmObject;

public class PurchaseDetailsInfo extends RealmObject {
    /**
     * Nullable until setDetailsId is called; matches the type of the id in PurchaseDetailsHeader.
     */
    private Integer detailsId;
    private String detailsNumber;
    private String itemCode;
    private String itemMaker;
    private String itemModel;
    private String itemName;
    private String ecImageUri;
    /**
     * Quantity and price are kept as strings, so any arithmetic on them requires callers to parse
     * them first.
     */
    private String itemQuantity;
    private String itemPrice;

    public Integer getDetailsId() {
        return detailsId;
    }

    public String getDetailsNumber() {
        return detailsNumber;
    }

    public String getEcImageUri() {
        return ecImageUri;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemMaker() {
        return itemMaker;
    }

    public String getItemModel() {
        return itemModel;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public String getItemQuantity() {
        return itemQuantity;
    }

    public void setDetailsId(Integer detailsId) {
        this.detailsId = detailsId;
    }

    public void setDetailsNumber(String detailsNumber) {
        this.detailsNumber = detailsNumber;
    }

    public void setEcImageUri(String ecImageUri) {
        this.ecImageUri = ecImageUri;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemMaker(String itemMaker) {
        this.itemMaker = itemMaker;
    }

    public void setItemModel(String itemModel) {
        this.itemModel = itemModel;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void setItemQuantity(String itemQuantity) {
        this.itemQuantity = itemQuantity;
    }
}
