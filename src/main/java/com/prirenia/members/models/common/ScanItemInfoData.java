/*
 * Records one scanned product in Realm, copying selected values from a ProductModel and stamping
 * the scan time. The string flags of the product become booleans here, so later reads need no
 * string comparison. Price, stock and update-time fields of the product are not copied. The id is
 * not assigned by either constructor and must be set through setId.
 */
package com.prirenia.members.models.common;

import android.text.TextUtils;

import io.realm.RealmObject;

import java.util.Date;

public class ScanItemInfoData extends RealmObject {
    /**
     * Stays 0 until setId is called.
     */
    private long id;

    /**
     * Scan time in epoch milliseconds; scanDate below holds the same moment as a Date.
     */
    private long scanDatetime;

    private Date scanDate;

    private String janCode;
    private String itemCode;
    private String itemName;
    private String modelType;
    private String ecSiteUrl;
    private String ecImageUri;

    private boolean isFavorite;
    private String stars;

    private boolean hasInfo;

    /**
     * Realm needs a public no-argument constructor to create instances it loads.
     */
    public ScanItemInfoData() {
    }

    /**
     * Reads the clock twice, once for the millisecond stamp and once for the Date, so the two
     * values can differ by a few milliseconds.
     */
    public ScanItemInfoData(ProductModel model) {
        setScanDatetime(System.currentTimeMillis());
        setScanDate(new Date());

        setJanCode(model.getJanCode());
        setItemCode(model.getItemCode());
        setItemName(model.getItemName());
        setModelType(model.getModelType());
        setEcSiteUrl(model.getEcSiteUrl());
        setEcImageUri(model.getEcImageUri());

        // Same rule as ProductModel: only "1" counts as true, so null or "0" store false.
        setFavorite(TextUtils.equals(model.getIsFavorite(), "1"));
        setStars(model.getStars());
        setHasInfo(TextUtils.equals(model.getHasProductInfo(), "1"));
    }

    public String getEcImageUri() {
        return ecImageUri;
    }

    public String getEcSiteUrl() {
        return ecSiteUrl;
    }

    public long getId() {
        return id;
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

    public Date getScanDate() {
        return scanDate;
    }

    public long getScanDatetime() {
        return scanDatetime;
    }

    public String getStars() {
        return stars;
    }

    public boolean hasInfo() {
        return hasInfo;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setEcImageUri(String ecImageUri) {
        this.ecImageUri = ecImageUri;
    }

    public void setEcSiteUrl(String ecSiteUrl) {
        this.ecSiteUrl = ecSiteUrl;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setHasInfo(boolean hasInfo) {
        this.hasInfo = hasInfo;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setJanCode(String janCode) {
        this.janCode = janCode;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public void setScanDate(Date scanDate) {
        this.scanDate = scanDate;
    }

    public void setScanDatetime(long scanDatetime) {
        this.scanDatetime = scanDatetime;
    }

    public void setStars(String stars) {
        this.stars = stars;
    }
}
