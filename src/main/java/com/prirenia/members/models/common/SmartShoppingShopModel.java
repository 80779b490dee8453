/*
 * Holds a check-in shop as Gson reads it from snake_case keys. The getters return each field
 * unchanged, so a key missing from the response comes back as null.
 */
package com.prirenia.members.models.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A smart-shopping shop of the check-in response. The three service flags say whether the
 * shop takes payment in the app, at the counter, and ships.
 */
public class SmartShoppingShopModel implements Serializable {

    /**
     * Kept as text with its leading zero, so match it against getBrandCode() with equals rather
     * than by number.
     */
    public static final String PRIRENIA_VOLT_BRAND_CODE = "02";

    @SerializedName("shop_code")
    private String shopCode;

    @SerializedName("shop_name")
    private String shopName;

    @SerializedName("brand_code")
    private String brandCode;

    /**
     * Both service hours are raw strings, and no time format is checked or parsed here.
     */
    @SerializedName("service_hour_from")
    private String serviceHourFrom;

    @SerializedName("service_hour_to")
    private String serviceHourTo;

    /**
     * The three service flags are boxed Booleans: an absent key gives null, which would throw a
     * NullPointerException if unboxed in a condition, so test with Boolean.TRUE.equals.
     */
    @SerializedName("app_payment")
    private Boolean appPayment;

    @SerializedName("counter")
    private Boolean counter;

    @SerializedName("shipping")
    private Boolean shipping;

    public String getShopCode() {
        return shopCode;
    }

    public String getShopName() {
        return shopName;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public String getServiceHourFrom() {
        return serviceHourFrom;
    }

    public String getServiceHourTo() {
        return serviceHourTo;
    }

    public Boolean getAppPayment() {
        return appPayment;
    }

    public Boolean getCounter() {
        return counter;
    }

    public Boolean getShipping() {
        return shipping;
    }
}
