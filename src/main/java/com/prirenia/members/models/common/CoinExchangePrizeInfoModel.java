/*
 * Gson model of a prize banner with image URL, link URL and visibility flag.
 */
package com.prirenia.members.models.common;

import com.google.gson.annotations.SerializedName;

public class CoinExchangePrizeInfoModel {

    @SerializedName("imageURL")
    private String imageUrl;

    @SerializedName("linkURL")
    private String linkUrl;

    /**
     * A primitive boolean, so it reads as false when the key is absent.
     */
    @SerializedName("isVisible")
    private boolean visible;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public boolean isVisible() {
        return visible;
    }

}
