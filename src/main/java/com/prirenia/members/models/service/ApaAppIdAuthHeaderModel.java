/*
 * Maps the XML header element: the status text and a timestamp child read into
 * ApaAppIdAuthTimeTampModel, both optional and null when missing. ApaTCooperationAuthModel and
 * ApaTLoginCooperationModel reuse the same header type.
 */
package com.prirenia.members.models.service;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "header", strict = false)
public class ApaAppIdAuthHeaderModel {

    @Element(name = "status", required = false)
    private String status;
    @Element(name = "timestamp", required = false)
    private ApaAppIdAuthTimeTampModel timeTamp;

    public ApaAppIdAuthHeaderModel() {
    }

    public ApaAppIdAuthHeaderModel(String status, ApaAppIdAuthTimeTampModel timeTamp) {
        this.status = status;
        this.timeTamp = timeTamp;
    }

    public String getStatus() {
        return status;
    }

    public ApaAppIdAuthTimeTampModel getTimeTamp() {
        return timeTamp;
    }
}
