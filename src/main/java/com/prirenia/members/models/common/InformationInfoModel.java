package com.prirenia.members.models.common;

import android.text.TextUtils;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * インフォメーションInfo配信モデル
 */
@Root(name = "data", strict = false)
public class InformationInfoModel implements Serializable {

    /**
     * XML element names differ from the field names: control_no, disp_date, top_title, start and
     * end map to the fields below.
     */
    @Element(name = "control_no")
    private String infoNo;

    @Element(name = "category")
    private String infoCategory;

    @Element(name = "disp_date")
    private String date;

    @Element(name = "top_title")
    private String title;

    @Element(name = "start")
    private String startDate;

    @Element(name = "end")
    private String endDate;

    @Element(name = "link_url", required = false)
    private String linkUrl;

    /**
     * badge_dipflg and read_flg are required ints, and parsing fails if either is missing.
     */
    @Element(name = "badge_dipflg")
    private int badgeDipflg;

    @Element(name = "read_flg")
    private int readFlg;

    /**
     * The slip number and issue date are optional and stay null when absent. getLinkUrl appends
     * them only when both are present.
     */
    @Element(name = "DEN_NO", required = false)
    private String denNo;

    @Element(name = "DENHKK_DATE", required = false)
    private String denHkkDate;


    public InformationInfoModel() {
        // InformationInfoModel default constructor
    }

    /**
     * Constructor for the InformationInfoModel
     * @param infoNo Information number
     * @param infoCategory Information category
     * @param date Date information Date
     * @param title Information title
     * @param startDate Start date when information display
     * @param endDate last date when information display
     * @param linkUrl URL to be linked
     * @param badgeDipflg Flag to display badge
     * @param readFlg Information read just selected
     * @param denNo Slip number
     * @param denHkkDate Slip issue date
     */
    public InformationInfoModel(String infoNo, String infoCategory, String date, String title, String startDate, String endDate, String linkUrl, int badgeDipflg, int readFlg, String denNo, String denHkkDate) {
        this.infoNo = infoNo;
        this.infoCategory = infoCategory;
        this.date = date;
        this.title = title;
        this.startDate = startDate;
        this.endDate = endDate;
        this.linkUrl = linkUrl;
        this.badgeDipflg = badgeDipflg;
        this.readFlg = readFlg;
        this.denNo = denNo;
        this.denHkkDate = denHkkDate;
    }

    /**
     * データ比較
     *
     * @param informationInfoModel 対象オブジェクト
     * @return 同じデータtrue|異なるデータfalse
     */
    public boolean equals(InformationInfoModel informationInfoModel) {
        // This overloads rather than overrides Object.equals, so collections and Object-typed
        // calls do not use it, and hashCode is unchanged. Two items match when the control numbers
        // match and both slip fields match, with null equal only to null. Read and badge flags are
        // ignored, so a change in read state does not make items differ. A null argument, or a
        // null infoNo on this object, throws NullPointerException.
        if (infoNo.equals(informationInfoModel.infoNo) &&
                (denNo == null && informationInfoModel.denNo == null &&
                        denHkkDate == null && informationInfoModel.denHkkDate == null ||
                        (TextUtils.equals(denNo, informationInfoModel.denNo) &&
                                TextUtils.equals(denHkkDate, informationInfoModel.denHkkDate)))) {
            return true;
        }
        return false;
    }

    /**
     * This function returns the information number
     *
     * @return information number
     */
    public String getInfoNo() {
        return infoNo;
    }

    /**
     * This function returns the category of the information
     *
     * @return category of the information
     */
    public String getInfoCategory() {
        return infoCategory;
    }

    /**
     * This function returns the date of the info model item
     * from the API
     *
     * @return date of the info model item
     */
    public String getDate() {
        return date;
    }

    /**
     * This function returns the title/body of the info
     * model item
     *
     * @return title/body of the info model item
     */
    public String getTitle() {
        return title;
    }

    /**
     * This function returns the onClick URL for showing the
     * details of the info model
     *
     * @return onClick URL for showing the details of the info model
     */
    public String getLinkUrl() {
        // The link is rebuilt on every call. getDenNo and getDenHkkDate return the raw values.
        return new InformationLink(linkUrl, denNo, denHkkDate).getUrl();
    }

    /**
     * This function return the start date of the display time period
     *
     * @return start date of the display time period
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     * This function returns the last date for the display
     * time period
     *
     * @return last date for the display time period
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
     * This function returns the read flag of the info
     * model item
     *
     * @return read flag of the info model item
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
}
