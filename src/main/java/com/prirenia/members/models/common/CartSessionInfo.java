/*
 * Realm-persisted cart session bound to one store, holding store and brand codes, service hours as
 * text, an acceptance flag and the last check-in time. All access goes through plain setters and
 * getters.
 */
package com.prirenia.members.models.common;

import io.realm.RealmObject;

import java.util.Date;

@SuppressWarnings("WeakerAccess")
public class CartSessionInfo extends RealmObject {

    private String storeCode;
    private String storeName;
    private String brandCode;
    /**
     * The opening and closing hours are Strings, so callers parse them before comparing against a
     * clock time.
     */
    private String serviceStartHours;
    private String serviceClosedHours;
    /**
     * Kept as a String, not a boolean, so its values are whatever the writer stored.
     */
    private String acceptanceFlag;
    /**
     * Null until a check-in is recorded.
     */
    private Date lastCheckInTime;

    /**
     * No-argument constructor required by Realm.
     */
    public CartSessionInfo() {
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public void setServiceStartHours(String serviceStartHours) {
        this.serviceStartHours = serviceStartHours;
    }

    public void setServiceClosedHours(String serviceClosedHours) {
        this.serviceClosedHours = serviceClosedHours;
    }

    public void setAcceptanceFlag(String acceptanceFlag) {
        this.acceptanceFlag = acceptanceFlag;
    }

    public void setLastCheckInTime(Date lastCheckInTime) {
        this.lastCheckInTime = lastCheckInTime;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public String getServiceStartHours() {
        return serviceStartHours;
    }

    public String getServiceClosedHours() {
        return serviceClosedHours;
    }

    public String getAcceptanceFlag() {
        return acceptanceFlag;
    }

    public Date getLastCheckInTime() {
        return lastCheckInTime;
    }

}
