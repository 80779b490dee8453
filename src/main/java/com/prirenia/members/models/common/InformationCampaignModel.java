package com.prirenia.members.models.common;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * A campaign entry read from a "data" element. strict = false makes the parser ignore elements not
 * mapped here.
 */
@Root(name = "data", strict = false)
public class InformationCampaignModel implements Serializable {

    /**
     * Compare against getAppliedFlg to tell whether the member has already joined the campaign.
     */
    public static final int APPLIED_FLG = 1;  // 参加済みフラグ

    @Element(name = "campaign_no")
    private String campaignNo;

    @Element(name = "campaign_category")
    private String campaignCategory;

    @Element(name = "campaign_name")
    private String campaignName;

    @Element(name = "campaign_code")
    private String campaignCode;

    @Element(name = "campaign_tag", required = false)
    private String campaignTag;

    /**
     * Start and end dates are kept as raw strings, and nothing in this class parses or checks
     * them.
     */
    @Element(name = "campaign_start_date")
    private String campaignStartDate;

    @Element(name = "campaign_end_date")
    private String campaignEndDate;

    @Element(name = "image_url", required = false)
    private String imageUrl;

    /**
     * Unlike link_url in the other information models, this element is required, and parsing fails
     * without it.
     */
    @Element(name = "link_url")
    private String linkUrl;

    /**
     * Coin amounts are kept as strings and are optional, so either may be null.
     */
    @Element(name = "grant_coin", required = false)
    private String grantCoin;

    @Element(name = "consume_coin", required = false)
    private String consumeCoin;

    /**
     * Required int; parsing fails if the element is missing.
     */
    @Element(name = "applied_flg")
    private int appliedFlg;


    public InformationCampaignModel() {
        //Default Constructor for InformationCampaignModel used by Simple Framework
    }

    /**
     * The constructor to initialize the campaign data
     *
     * @param campaignNo        campaign number
     * @param campaignCategory  campaign category
     * @param campaignName      campaign name
     * @param campaignCode      campaign code
     * @param campaignTag       campaign tag
     * @param campaignStartDate campaign start date
     * @param campaignEndDate   campaign end date
     * @param imageUrl          campaign image URL
     * @param linkUrl           campaign linking URL
     * @param grantCoin         grant coin
     * @param consumeCoin       consume coin
     * @param appliedFlg        applied flag
     */
    public InformationCampaignModel(String campaignNo, String campaignCategory, String campaignName, String campaignCode, String campaignTag, String campaignStartDate, String campaignEndDate, String imageUrl, String linkUrl, String grantCoin, String consumeCoin, int appliedFlg) {
        // Assigns every field directly with no checks, so null values pass straight through to the
        // getters.
        this.campaignNo = campaignNo;
        this.campaignCategory = campaignCategory;
        this.campaignName = campaignName;
        this.campaignCode = campaignCode;
        this.campaignTag = campaignTag;
        this.campaignStartDate = campaignStartDate;
        this.campaignEndDate = campaignEndDate;
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
        this.grantCoin = grantCoin;
        this.consumeCoin = consumeCoin;
        this.appliedFlg = appliedFlg;
    }

    /**
     * This function returns the campaign applied flag
     *
     * @return applied flag
     */
    public int getAppliedFlg() {
        return appliedFlg;
    }

    /**
     * This function returns the campaign category
     *
     * @return campaign category
     */
    public String getCampaignCategory() {
        return campaignCategory;
    }

    /**
     * This function returns the campaign code
     *
     * @return campaign code
     */
    public String getCampaignCode() {
        return campaignCode;
    }

    /**
     * This function returns the end date of the campaign
     *
     * @return end date of the campaign
     */
    public String getCampaignEndDate() {
        return campaignEndDate;
    }

    /**
     * This function returns the campaign name
     *
     * @return campaign name
     */
    public String getCampaignName() {
        return campaignName;
    }

    /**
     * This function returns the campaign number
     *
     * @return campaign number
     */
    public String getCampaignNo() {
        return campaignNo;
    }

    /**
     * This function returns the start date of the campaign
     *
     * @return start date of the campaign
     */
    public String getCampaignStartDate() {
        return campaignStartDate;
    }

    /**
     * This function returns the campaign tag
     *
     * @return campaign tag
     */
    public String getCampaignTag() {
        return campaignTag;
    }

    /**
     * This function returns the campaign consumed coins
     *
     * @return campaign consumed coins
     */
    public String getConsumeCoin() {
        return consumeCoin;
    }

    /**
     * This function returns the campaign granted coins
     *
     * @return campaign granted coins
     */
    public String getGrantCoin() {
        return grantCoin;
    }

    /**
     * This function returns the campaign image URL
     *
     * @return campaign image URL
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * This function returns the campaign linking URL
     *
     * @return campaign linking URL
     */
    public String getLinkUrl() {
        return linkUrl;
    }
}
