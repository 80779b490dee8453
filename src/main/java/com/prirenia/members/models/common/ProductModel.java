/*
 * Carries one product as sent in JSON, mapped by Gson from short field names, and converts a few
 * raw string values for display. Flags arrive as strings and are read as true only when equal to
 * "1". The update time is a compact timestamp string parsed on each call. Only six fields have
 * setters and constructor arguments; the rest are filled solely by deserialization and stay null
 * otherwise.
 */
package com.prirenia.members.models.common;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.simpleframework.xml.Root;

@Root(name = "data", strict = false)
public class ProductModel implements Serializable {

    @SerializedName("disp_price_tax")
    private String taxIncludedPrice;

    @SerializedName("shncd")
    private String itemCode;

    @SerializedName("shnmei")
    private String itemName;

    @SerializedName("disp_price")
    private String price;

    @SerializedName("hoshisu")
    private String stars;

    @SerializedName("updated_date")
    private String updatedAt;

    @SerializedName("stock_cnt")
    private String stockSize;

    @SerializedName("stock_mys_kbn_name")
    private String stockCategoryName;

    @SerializedName("stock_mys_kbn")
    private String stockCategory;

    @SerializedName("shnariflg")
    private String hasProductInfo;

    @SerializedName("okiniiriflg")
    private String isFavorite;

    @SerializedName("shnshosaiUrl")
    private String ecSiteUrl;

    @SerializedName("jancd")
    private String janCode;

    @SerializedName("mainimg")
    private String ecImageUri;

    @SerializedName("mkkatano")
    private String modelType;

    /**
     * Builds a product without deserialization; fields not passed here, such as codes, prices and
     * stock, remain null.
     */
    public ProductModel(String itemName, String ecImageUri, String ecSiteUrl, String hasProductInfo, String isFavorite, String updatedAt) {
        setItemName(itemName);
        setEcImageUri(ecImageUri);
        setEcSiteUrl(ecSiteUrl);
        setHasProductInfo(hasProductInfo);
        setIsFavorite(isFavorite);
        setUpdatedAt(updatedAt);
    }


    public String getEcImageUri() {
        return ecImageUri;
    }

    public String getEcSiteUrl() {
        return ecSiteUrl;
    }

    public String getHasProductInfo() {
        return hasProductInfo;
    }

    public String getIsFavorite() {
        return isFavorite;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public String getJanCode() {
        return janCode;
    }

    public String getModelType() {
        return modelType;
    }

    public String getPrice() {
        return price;
    }

    public String getStars() {
        return stars;
    }

    public String getStockCategory() {
        return stockCategory;
    }

    public String getStockCategoryName() {
        return stockCategoryName;
    }

    public String getStockSize() {
        return stockSize;
    }

    public String getTaxIncludedPrice() {
        return taxIncludedPrice;
    }

    /**
     * Parses updatedAt as fourteen digits from year to second in the device's default time zone. A
     * new formatter is made per call, so no SimpleDateFormat instance is shared between threads. A
     * value that cannot be parsed yields the current time instead of an exception, so callers
     * cannot tell a bad timestamp from a fresh one.
     */
    public Date getUpdatedAt() {
        final DateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        try {
            return formatter.parse(updatedAt);
        } catch (ParseException e) {
            return new Date();
        }
    }

    /**
     * TextUtils.equals treats null as unequal to "1", so a missing flag, "0" or any other text all
     * give false.
     */
    public boolean hasInfo() {
        return TextUtils.equals(getHasProductInfo(), "1");
    }

    /**
     * Same rule as hasInfo, applied to the favorite flag.
     */
    public boolean isFavorite() {
        return TextUtils.equals(getIsFavorite(), "1");
    }

    public void setEcImageUri(String ecImageUri) {
        this.ecImageUri = ecImageUri;
    }

    public void setEcSiteUrl(String ecSiteUrl) {
        this.ecSiteUrl = ecSiteUrl;
    }

    public void setHasProductInfo(String hasProductInfo) {
        this.hasProductInfo = hasProductInfo;
    }

    public void setIsFavorite(String isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
