/*
 * Holds one store banner parsed by Gson and decides whether it is complete enough to use.
 * getBannerType folds the raw type into two kinds, text or banner, and both isBannerTypeValid and
 * isBannerTypeText build on that result. isValid runs the full field check in order and stops at
 * the first failure. StoreBannerPreferenceData and StoreBannerData extend this class with a delete
 * flag and internal display settings.
 */
package com.ixvano.android.dpointsdk.datamodel;

import android.text.TextUtils;
import android.util.Log;

import c.f.c.a.a.a_2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaseStoreBannerData {
    public static final String DISPLAY_TYPE_TEXT = "text";
    public static final String DISPLAY_TYPE_BANNER = "banner";

    @SerializedName("id")
    public String mBannerId = null;
    @SerializedName("type")
    public String mBannerType = null;
    @SerializedName("image")
    public String mImageUrl = null;
    @SerializedName("text")
    public String mBannerText = null;
    @SerializedName("url")
    public String mBannerUrl = null;
    @SerializedName("target")
    public List<String> mBannerTarget = null;
    @SerializedName("is_erasable")
    public String mBannerIsErasable = null;
    @SerializedName("published_date")
    public String mBannerStartDate = null;
    @SerializedName("close_date")
    public String mBannerEndDate = null;

    public static final String TAG = BaseStoreBannerData.class.getSimpleName();

    /**
     * A null type fails. A text-type banner also needs non-null text, while any other type passes
     * without looking at the text.
     */
    private boolean isBannerTypeValid() {
        String bannerType = getBannerType();

        if (null == bannerType) {
            a_2.a(Log.DEBUG, TAG, "banner type is null");
            return false;
        } else {
            if (DISPLAY_TYPE_TEXT.equals(bannerType)) {
                if (null == getBannerText()) {
                    a_2.a(Log.DEBUG, TAG, "banner text is empty");
                    return false;
                }
            }

        }

        return true;
    }

    /**
     * mImageUrl is never checked here; this step tests only the url field. Target, is_erasable and
     * published date need only be non-null, so an empty target list passes.
     */
    public boolean isValid() {
        if (null == getBannerId()) {
            a_2.a(Log.DEBUG, TAG, "banner id is empty");
            return false;
        }

        if (null == getBannerUrl()) {
            a_2.a(Log.DEBUG, TAG, "banner image is invalid");
            return false;
        }

        if (!isBannerTypeValid()) {
            a_2.a(Log.DEBUG, TAG, "banner type is invalid");
            return false;
        }

        if (null == getBannerTarget()) {
            a_2.a(Log.DEBUG, TAG, "banner target is empty");
            return false;
        }

        if (null == getBannerIsErasable()) {
            a_2.a(Log.DEBUG, TAG, "banner is_erasable is empty");
            return false;
        }

        if (null == getBannerStartDate()) {
            a_2.a(Log.DEBUG, TAG, "banner published_date is empty");
            return false;
        }

        // close_dateはnullもあり得るので無視

        return true;
    }

    /**
     * Normalises the raw type: null stays null, exactly "text" maps to DISPLAY_TYPE_TEXT, and
     * every other value maps to DISPLAY_TYPE_BANNER, including "" or an unknown word such as
     * "video".
     */
    private String getBannerType() {
        if (null == mBannerType) {
            return null;
        }

        if (DISPLAY_TYPE_TEXT.equals(mBannerType)) {
            return DISPLAY_TYPE_TEXT;
        }

        return DISPLAY_TYPE_BANNER;
    }

    public String getBannerEndDate() {
        return mBannerEndDate;
    }

    public String getBannerId() {
        return mBannerId;
    }

    public String getBannerIsErasable() {
        return mBannerIsErasable;
    }

    public String getBannerStartDate() {
        return mBannerStartDate;
    }

    public List<String> getBannerTarget() {
        return mBannerTarget;
    }

    public String getBannerText() {
        return mBannerText;
    }

    public String getBannerUrl() {
        return mBannerUrl;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    /**
     * True only when the normalised type is DISPLAY_TYPE_TEXT, so a null or non-"text" type gives
     * false.
     */
    public boolean isBannerTypeText() {
        return !TextUtils.isEmpty(getBannerType())
                && DISPLAY_TYPE_TEXT.equals(getBannerType());
    }

    /**
     * Replaces the url read from JSON; isValid checks this field, so setting null makes the banner
     * invalid.
     */
    public void setBannerUrl(String bannerUrl) {
        mBannerUrl = bannerUrl;
    }
}
