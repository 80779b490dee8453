/*
 * Holds the smart-shopping settings that Gson fills from the version response. The getters return
 * the fields exactly as they were read, with no defaults or checks of their own.
 */
package com.prirenia.members.models.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Smart-shopping settings of the version response; kept in the "AppStatus" preferences.
 */
public class SmartShoppingModel {

    /**
     * Each int setting stays 0 when its key is missing, because Gson leaves the field's default.
     */
    @SerializedName("sessionTimeout")
    private int sessionTimeout;

    /**
     * This is a boxed Boolean, so an absent key leaves null rather than false, and callers must
     * check for null before unboxing it.
     */
    @SerializedName("serviceAvailability")
    private Boolean serviceAvailability;

    /**
     * This is null when the key is missing, and the getter returns this list itself.
     */
    @SerializedName("availableStores")
    private List<String> availableStores;

    @SerializedName("orderHistoryRetentionDays")
    private int orderHistoryRetentionDays;

    @SerializedName("cartItemLimitCount")
    private int cartItemLimitCount;

    public int getSessionTimeout() {
        return sessionTimeout;
    }

    public Boolean getServiceAvailability() {
        return serviceAvailability;
    }

    public List<String> getAvailableStores() {
        return availableStores;
    }

    public int getOrderHistoryRetentionDays() {
        return orderHistoryRetentionDays;
    }

    public int getCartItemLimitCount() {
        return cartItemLimitCount;
    }
}
