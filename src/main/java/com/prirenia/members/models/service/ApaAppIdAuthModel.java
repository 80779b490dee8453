/*
 * Maps a root XML element holding an optional header and body, ignoring unknown elements. The data
 * entries are reached through getBody().getRow().getDataModels(). Every element on that path is
 * optional, so each step can return null and needs a check.
 */
package com.prirenia.members.models.service;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "root", strict = false)
public class ApaAppIdAuthModel implements Serializable {

    @Element(name = "header", required = false)
    private ApaAppIdAuthHeaderModel header;
    @Element(name = "body", required = false)
    private ApaAppIdAuthBodyModel body;

    public ApaAppIdAuthModel() {
    }

    public ApaAppIdAuthModel(ApaAppIdAuthHeaderModel header, ApaAppIdAuthBodyModel body) {
        this.header = header;
        this.body = body;
    }

    public ApaAppIdAuthBodyModel getBody() {
        return body;
    }

    public ApaAppIdAuthHeaderModel getHeader() {
        return header;
    }
}
