/*
 * Stores the header of one purchase in Realm: slip number, store name and code, order date and a
 * details id. Realm persists it through the accessors, so fields are read and written only via the
 * getters and setters. The boxed Integer lets the id stay null until set.
 */
package com.prirenia.members.models.common;

import io.realm.RealmObject;

import java.util.Date;

public class PurchaseDetailsHeader extends RealmObject {
    /**
     * The same id field as in PurchaseDetailsInfo; both classes carry it as a nullable Integer.
     */
    private Integer detailsId;
    private String slipNumber;
    private String storeName;
    private String storeCode;
    private Date orderDate;

    public Integer getDetailsId() {
        return detailsId;
    }

    public Date getOrderDate() {
        return orderDate;
    }

    public String getSlipNumber() {
        return slipNumber;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setDetailsId(Integer detailsId) {
        this.detailsId = detailsId;
    }

    public void setOrderDate(Date orderDate) {
        this.orderDate = orderDate;
    }

    public void setSlipNumber(String slipNumber) {
        this.slipNumber = slipNumber;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
