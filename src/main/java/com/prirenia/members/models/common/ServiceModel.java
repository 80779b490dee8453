/*
 * One service entry read from a service element, with two names, an image path, a link URL and a
 * tracking code. name1, img_path and link_url are required, so a service missing any of them fails
 * the parse, while unknown children are ignored.
 */
package com.prirenia.members.models.common;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "service", strict = false)
public class ServiceModel implements Serializable {

    @Element(name = "name1")
    private String name1;

    /**
     * Optional; null when the element is absent, so readers of getName2 must handle null.
     */
    @Element(name = "name2", required = false)
    private String name2;

    @Element(name = "img_path")
    private String imagePath;

    @Element(name = "link_url")
    private String linkUrl;

    /**
     * Also optional, giving null when a service has no tracking_code element.
     */
    @Element(name = "tracking_code", required = false)
    private String adjustTrackingCode;

    public ServiceModel() {
    }

    public ServiceModel(String name1, String name2, String imagePath, String linkUrl, String adjustTrackingCode) {
        this.name1 = name1;
        this.name2 = name2;
        this.imagePath = imagePath;
        this.linkUrl = linkUrl;
        this.adjustTrackingCode = adjustTrackingCode;
    }

    public String getAdjustTrackingCode() {
        return adjustTrackingCode;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getName1() {
        return name1;
    }

    public String getName2() {
        return name2;
    }
}
