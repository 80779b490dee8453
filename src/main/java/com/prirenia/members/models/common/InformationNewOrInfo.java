package com.prirenia.members.models.common;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Maps only the subset of element names that the news and info models share, so strict = false
 * lets either kind of entry parse into it.
 */
@Root(name = "data", strict = false)
public class InformationNewOrInfo implements Serializable {

    @Element(name = "control_no")
    private String newsNo;

    @Element(name = "disp_date")
    private String date;

    @Element(name = "top_title")
    private String title;

    @Element(name = "link_url", required = false)
    private String linkUrl;

    /**
     * read_flg is required, and parsing fails without it. The slip fields are optional and stay
     * null.
     */
    @Element(name = "read_flg")
    private int readFlg;

    @Element(name = "DEN_NO", required = false)
    private String denNo;

    @Element(name = "DENHKK_DATE", required = false)
    private String denHkkDate;

    public InformationNewOrInfo() {
        // Default Constructor for InformationNewOrInfo used by Simple Framework
    }

    /**
     * The constructor to initialize the InformationNewOrInfo object
     *
     * @param newsNo      The news number
     * @param date        Date associated with the information
     * @param title       Title for the information
     * @param linkUrl     The url linked with the information
     * @param readFlg     Flag to check if the news is read or unread
     * @param denNo       The den number for the news
     * @param denHkkDate  The hkk date for the news
     */
    public InformationNewOrInfo(String newsNo, String date, String title, String linkUrl, int readFlg, String denNo, String denHkkDate) {
        // Assigns every field directly with no checks or copying of values.
        this.newsNo = newsNo;
        this.date = date;
        this.title = title;
        this.linkUrl = linkUrl;
        this.readFlg = readFlg;
        this.denNo = denNo;
        this.denHkkDate = denHkkDate;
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
     * This function returns DENHKK date assigned to the news
     *
     * @return DENHKK date assigned to the news
     */
    public String getDenHkkDate() {
        return denHkkDate;
    }

    /**
     * This function returns the DEN number assigned to the news
     *
     * @return DEN number assigned to the news
     */
    public String getDenNo() {
        return denNo;
    }

    /**
     * This function returns the linking URL of the news
     *
     * @return linking URL of the news
     */
    public String getLinkUrl() {
        // Slip parameters are added on each read, so the value passed to setLinkUrl is stored raw
        // and returned with them appended.
        return new InformationLink(linkUrl, denNo, denHkkDate).getUrl();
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
     * This function returns the reading flag of the news
     *
     * @return reading flag of the news
     */
    public int getReadFlg() {
        return readFlg;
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
     * This function sets the date of the news
     *
     * @param date date of the news
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * This function stores the linking URL of the news
     *
     * @param linkUrl linking URL of the news
     */
    public void setLinkUrl(String linkUrl) {
        // Store the link without the slip parameters, or the getter will append them a second
        // time.
        this.linkUrl = linkUrl;
    }

    /**
     * This function stores the number of the news
     *
     * @param newsNo number of the news
     */
    public void setNewsNo(String newsNo) {
        this.newsNo = newsNo;
    }

    /**
     * This function stores the title/body of the news
     *
     * @param title title/body of the news
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
