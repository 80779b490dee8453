/*
 * Holds one top content that Simple XML reads from a "data" element. strict=false skips unknown
 * child elements. Only contents_no and disp_div are required, so parsing fails if either is
 * missing, while the optional fields stay null.
 */
package com.prirenia.members.models.common;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * A home top content read from a "data" element. disp_div says where it shows ("7" is a
 * popup text, "3" an article tab entry).
 */
@Root(name = "data", strict = false)
public class TopContentsModel implements Serializable {

    @Element(name = "contents_no")
    private String contentsNo;

    @Element(name = "category", required = false)
    private String category;

    /**
     * Compare this as text, for example "7".equals(getDispDiv()), and parsing fails without it.
     */
    @Element(name = "disp_div")
    private String dispDiv;

    /**
     * This is the raw text of the element, and no date format is parsed here.
     */
    @Element(name = "start_date", required = false)
    private String startDate;

    @Element(name = "text", required = false)
    private String text;

    @Element(name = "image_url", required = false)
    private String imageUrl;

    @Element(name = "link_url", required = false)
    private String linkUrl;

    /**
     * This is null when the element is absent, like every other optional field.
     */
    @Element(name = "sns_connect_url", required = false)
    private String snsConnectUrl;

    public TopContentsModel() {
    }

    public String getContentsNo() {
        return contentsNo;
    }

    public String getCategory() {
        return category;
    }

    public String getDispDiv() {
        return dispDiv;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getText() {
        return text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getSnsConnectUrl() {
        return snsConnectUrl;
    }
}
