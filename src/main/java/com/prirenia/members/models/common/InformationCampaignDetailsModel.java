package com.prirenia.members.models.common;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * インフォメーションキャンペーンカルーセルの詳細モデル
 */
@Root(name = "data", strict = false)
public class InformationCampaignDetailsModel implements Serializable {

    /**
     * campaign_no and campaign_name are required elements, and parsing fails without them.
     * link_url is optional and stays null when absent.
     */
    @Element(name = "campaign_no")
    private String campaignNo;

    @Element(name = "campaign_name")
    private String campaignName;

    @Element(name = "link_url", required = false)
    private String linkUrl;


    /**
     * The no-argument constructor lets Simple XML create the object before it fills the fields.
     */
    public InformationCampaignDetailsModel() {
        // InformationCampaignDetailsModel default constructor
    }

    /**
     * キャンペーンカルーセルのデータを初期化
     *
     * @param campaignNo キャンペーン番号
     * @param campaignName キャンペーン名
     * @param linkUrl リンク先URL
     */
    public InformationCampaignDetailsModel(String campaignNo, String campaignName, String linkUrl) {
        this.campaignNo = campaignNo;
        this.campaignName = campaignName;
        this.linkUrl = linkUrl;
    }

    /**
     * キャンペーン名を取得
     * @return キャンペーン名
     */
    public String getCampaignName() {
        return campaignName;
    }

    /**
     * キャンペーン名を設定
     *
     * @param campaignName キャンペーン名
     */
    public void setCampaignName(String campaignName) {
        // The setters change the parsed values in place, and every holder of this object sees the
        // change.
        this.campaignName = campaignName;
    }

    /**
     * キャンペーン番号を取得
     * @return キャンペーン番号
     */
    public String getCampaignNo() {
        return campaignNo;
    }

    /**
     * キャンペーン番号を設定
     *
     * @param campaignNo キャンペーン番号
     */
    public void setCampaignNo(String campaignNo) {
        this.campaignNo = campaignNo;
    }

    /**
     * リンク先URLを取得
     *
     * @return リンク先URL
     */
    public String getLinkUrl() {
        return linkUrl;
    }

    /**
     * リンク先URLを設定
     *
     * @param linkUrl リンク先URL
     */
    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
