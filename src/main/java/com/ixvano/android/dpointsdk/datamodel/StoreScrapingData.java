/*
 * Holds one scraping condition, a target url and the CSS to apply, as parsed by Gson. It has no
 * validation, so either field may be null.
 */
package com.ixvano.android.dpointsdk.datamodel;

import com.google.gson.annotations.SerializedName;

public class StoreScrapingData {
    @SerializedName("target_url")
    public String mScrapingTargetUrl = null;
    @SerializedName("apply_CSS")
    public String mScrapingApplyCss = null;

    public String getScrapingApplyCss() {
        return mScrapingApplyCss;
    }

    public String getScrapingTargetUrl() {
        return mScrapingTargetUrl;
    }
}
