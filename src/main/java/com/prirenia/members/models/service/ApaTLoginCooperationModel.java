/*
 * Maps a root XML element with an optional header, reusing ApaAppIdAuthHeaderModel, and an
 * optional body of ApaTLoginCooperationBodyModel. The data entries sit at
 * getBody().getRow().getDataModels(). Each element on that path is optional, so each call can
 * return null.
 */
package com.prirenia.members.models.service;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "root", strict = false)
public class ApaTLoginCooperationModel implements Serializable {

    @Element(name = "header", required = false)
    private ApaAppIdAuthHeaderModel header;
    @Element(name = "body", required = false)
    private ApaTLoginCooperationBodyModel body;

    public ApaTLoginCooperationModel() {
    }

    public ApaTLoginCooperationModel(ApaAppIdAuthHeaderModel header, ApaTLoginCooperationBodyModel body) {
        this.header = header;
        this.body = body;
    }

    public ApaTLoginCooperationBodyModel getBody() {
        return body;
    }

    public ApaAppIdAuthHeaderModel getHeader() {
        return header;
    }
}
