/*
 * Holds a store's configuration as parsed by Gson: availability and permission flags, links,
 * banners, scraping and procedure conditions, card design groups, web view rules and the
 * multilingual resource entry. Flags and the icon period stay strings exactly as received, and
 * getNewIconPeriod is the only getter that converts anything. Nested entries carry their own
 * isValid checks, which this class never calls, so callers must check banners, procedures, card
 * design groups and resource info themselves. Any field absent from the JSON stays null.
 */
package com.ixvano.android.dpointsdk.datamodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreData {

    @SerializedName("last_modified_date")
    public String mLastModifiedDate = null;

    @SerializedName("partner_id")
    public String mStoreId = null;

    /**
     * Flags such as this one are kept as raw strings; this class does not interpret their values.
     */
    @SerializedName("is_available")
    public String mIsStoreAvailable = null;

    @SerializedName("is_display_description_dialog")
    public String mIsDisplayDescriptionDialog = null;

    @SerializedName("is_accessing_membership_number_allowed")
    public String mIsPossibleGetClubNo = null;

    @SerializedName("is_accessing_pointcard_number_allowed")
    public String mIsPossibleGetCardNo = null;

    @SerializedName("is_accessing_pointcard_status_allowed")
    public String mIsPossibleGetCardStatus = null;

    @SerializedName("acceptance_mark_link")
    public String mAcceptanceMarkLink = null;

    @SerializedName("point_detail_link")
    public String mPointDetailLink = null;

    @SerializedName("is_display_minus_point_as_zero_point")
    public String mIsDisplayMinusPointAsZeroPoint = null;

    /**
     * Entries are typed as BaseStoreBannerData, so Gson builds plain banners without the delete
     * flag or internal settings of the subclasses.
     */
    @SerializedName("banner_list")
    public List<BaseStoreBannerData> mBannerList = null;

    @SerializedName("scraping_conditions_list")
    public List<StoreScrapingData> mScrapingConditionsList = null;

    @SerializedName("procedure_complete_conditions")
    public List<StoreProcedureData> mProcedureCompleteList = null;

    /**
     * Each group is a CardDesignGroupData, which can check both its header and its designs through
     * isValid.
     */
    @SerializedName("card_design_group_list")
    public List<CardDesignGroupData> mCardDesignGroupDataList = null;

    @SerializedName("new_icon_display_period")
    public String mNewIconPeriod;

    @SerializedName("is_display_poinco")
    public String mIsDisplayPoinco;

    @SerializedName("tos_url")
    public String mTosUrl;

    @SerializedName("dpoint_index_url")
    public String mDpointIndexUrl;

    @SerializedName("internal_webview_domain_list")
    public List<String> mInternalWebViewDomainList;

    @SerializedName("external_browser_url_list")
    public List<String> mExternalBrowserUrlList;

    /**
     * Read from the multilingual_list key; its isValid follows the chain down to the Android
     * resource entry.
     */
    @SerializedName("multilingual_list")
    public StoreResourceInfo mStoreResourceData = null;

    public String getLastModifiedDate() {
        return mLastModifiedDate;
    }

    public String getStoreId() {
        return mStoreId;
    }

    public String getStoreAvailable() {
        return mIsStoreAvailable;
    }

    public String getIsDisplayDescriptionDialog() {
        return mIsDisplayDescriptionDialog;
    }

    public String getIsPossibleGetClubNo() {
        return mIsPossibleGetClubNo;
    }

    public String getIsPossibleGetCardNo() {
        return mIsPossibleGetCardNo;
    }

    public String getIsPossibleGetCardStatus() {
        return mIsPossibleGetCardStatus;
    }

    public String getAcceptanceMarkLink() {
        return mAcceptanceMarkLink;
    }

    public String getPointDetailLink() {
        return mPointDetailLink;
    }

    public String getIsDisplayMinusPointAsZeroPoint() {
        return mIsDisplayMinusPointAsZeroPoint;
    }

    public List<BaseStoreBannerData> getBannerList() {
        return mBannerList;
    }

    public List<StoreScrapingData> getScrapingConditionsList() {
        return mScrapingConditionsList;
    }

    public List<StoreProcedureData> getProcedureCompleteList() {
        return mProcedureCompleteList;
    }

    public List<CardDesignGroupData> getCardDesignGroupDataList() {
        return mCardDesignGroupDataList;
    }

    /**
     * Parses the period as a long. A null, blank or non-numeric value makes Long.parseLong throw
     * NumberFormatException, and that yields null. For example, "7" gives 7, while "7 " or "abc"
     * give null.
     */
    public Long getNewIconPeriod() {
        try {
            return Long.parseLong(this.mNewIconPeriod);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Returns the raw string, so callers can tell an absent value from one that failed to parse.
     */
    public String getNewIconPeriodString() {
        return this.mNewIconPeriod;
    }

    public StoreResourceInfo getStoreResourceData() {
        return mStoreResourceData;
    }

    public String getIsDisplayPoinco() {
        return mIsDisplayPoinco;
    }

    public String getTosUrl() {
        return mTosUrl;
    }

    public String getDpointIndexUrl() {
        return mDpointIndexUrl;
    }

    public List<String> getInternalWebViewDomainList() {
        return mInternalWebViewDomainList;
    }

    public List<String> getExternalBrowserUrlList() {
        return mExternalBrowserUrlList;
    }
}
