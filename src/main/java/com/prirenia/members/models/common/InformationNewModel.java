package com.prirenia.members.models.common;

import android.text.TextUtils;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * A news entry read from a "data" element. strict = false makes the parser ignore unmapped
 * elements.
 */
@Root(name = "data", strict = false)
public class InformationNewModel implements Serializable {

    /**
     * Compare against getPopupFlg to decide whether to show the popup.
     */
    public static final int POPUP_FLG = 1;


    /**
     * control_no, disp_date, top_title, start and end map to fields with different names.
     */
    @Element(name = "control_no")
    private String newsNo;

    @Element(name = "category")
    private String newsCategory;

    @Element(name = "disp_date")
    private String date;

    @Element(name = "top_title")
    private String title;

    /**
     * tag, link_url and popup_image_url are optional and stay null when absent.
     */
    @Element(name = "tag", required = false)
    private String tag;

    @Element(name = "start")
    private String startDate;

    @Element(name = "end")
    private String endDate;

    @Element(name = "link_url", required = false)
    private String linkUrl;

    /**
     * popup_flg, badge_dipflg and read_flg are required ints, and parsing fails if any is missing.
     */
    @Element(name = "popup_flg")
    private int popupFlg;

    @Element(name = "popup_image_url", required = false)
    private String popupImageUrl;

    @Element(name = "badge_dipflg")
    private int badgeDipflg;

    @Element(name = "read_flg")
    private int readFlg;

    /**
     * The optional slip fields are appended to the link by getLinkUrl only when both are present.
     */
    @Element(name = "DEN_NO", required = false)
    private String denNo;

    @Element(name = "DENHKK_DATE", required = false)
    private String denHkkDate;


    public InformationNewModel() {
        // InformationNewModel default constructor
    }

    /**
     * Constructor for the InformationNewModel
     * @param newsNo News number
     * @param newsCategory News category
     * @param date Date of news
     * @param title News title
     * @param tag News tag
     * @param startDate Start date to display news
     * @param endDate Last date to display news
     * @param linkUrl URL which has to be linked
     * @param popupFlg Popup flag
     * @param popupImageUrl POPUP image URL
     * @param badgeDipflg Flag to show badge
     * @param readFlg Flag to read the news
     * @param denNo Slip number
     * @param denHkkDate Slip issue date
     */
    public InformationNewModel(String newsNo, String newsCategory, String date, String title, String tag, String startDate, String endDate, String linkUrl, int popupFlg, String popupImageUrl, int badgeDipflg, int readFlg, String denNo, String denHkkDate) {
        this.newsNo = newsNo;
        this.newsCategory = newsCategory;
        this.date = date;
        this.title = title;
        this.tag = tag;
        this.startDate = startDate;
        this.endDate = endDate;
        this.linkUrl = linkUrl;
        this.popupFlg = popupFlg;
        this.popupImageUrl = popupImageUrl;
        this.badgeDipflg = badgeDipflg;
        this.readFlg = readFlg;
        this.denNo = denNo;
        this.denHkkDate = denHkkDate;
    }

    /**
     * データ比較
     *
     * @param informationNewModel 対象オブジェクト
     * @return 同じデータtrue|異なるデータfalse
     */
    public boolean equals(InformationNewModel informationNewModel) {
        // This overloads rather than overrides Object.equals, so collections do not use it, and
        // hashCode is unchanged. Items match on news number plus both slip fields, with null equal
        // only to null. Flags, title and dates are ignored. A null argument, or a null newsNo on
        // this object, throws NullPointerException.
        if (newsNo.equals(informationNewModel.newsNo) &&
                (denNo == null && informationNewModel.denNo == null &&
                        denHkkDate == null && informationNewModel.denHkkDate == null ||
                        (TextUtils.equals(denNo, informationNewModel.denNo) &&
                                TextUtils.equals(denHkkDate, informationNewModel.denHkkDate)))) {
            return true;
        }
        return false;
    }

    /**
     * This function returns the number of the news
     *
     * @return number of the news
     */
    public String getNewsNo() {
        return newsNo;
    }

    /**
     * This function returns the category of the news
     *
     * @return category of the news
     */

    public String getNewsCategory() {
        return newsCategory;
    }

    /**
     * This function returns the date of the news
     *
     * @return date of the news
     */
    public String getDate() {
        return date;
    }

    /**
     * This function returns the title/body of the news
     *
     * @return title/body of the news
     */
    public String getTitle() {
        return title;
    }

    /**
     * This function returns a custom tag of the news
     *
     * @return custom tag of the news
     */
    public String getTag() {
        return tag;
    }

    /**
     * This function returns the linking URL of the news
     *
     * @return linking URL of the news
     */
    public String getLinkUrl() {
        // Built on every call from the stored link and slip fields. The stored link itself never
        // changes.
        return new InformationLink(linkUrl, denNo, denHkkDate).getUrl();
    }

    /**
     * This function returns the start date for news to display
     *
     * @return start date for news to display
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     * This function returns the last date for news to display
     *
     * @return last date for news to display
     */
    public String getEndDate() {
        return endDate;
    }

    /**
     * This function returns if the badge has to be displayed or not
     *
     * @return if the badge has to be displayed or not
     */
    public int getBadgeDipflg() {
        return badgeDipflg;
    }

    /**
     * This function returns the reading flag of the news
     *
     * @return reading flag of the news
     */
    public int getReadFlg() {
        return readFlg;
    }

    /**
     * This function returns the DEN number which will be appended to the link url
     *
     * @return DEN number which will be appended to the link url
     */
    public String getDenNo() {
        return denNo;
    }

    /**
     * This function returns the DENHKK date which will be appended to the link url
     *
     * @return DENHKK date which will be appended to the link url
     */
    public String getDenHkkDate() {
        return denHkkDate;
    }

    /**
     * This function returns the flag to know if the popup has to be shown or not
     *
     * @return flag to know if the popup has to be shown or not
     */
    public int getPopupFlg() {
        return popupFlg;
    }

    /**
     * This function returns the URL of the popup image
     *
     * @return URL of the popup image
     */
    public String getPopupImageUrl() {
        return popupImageUrl;
    }
}
