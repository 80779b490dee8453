/*
 * Maps a one-time-token XML response, exposing only the first entry of its result list beside the
 * inherited result code and error.
 */
package com.prirenia.members.models.service;

import com.prirenia.members.models.common.OnetimeTokenModel;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "response", strict = false)
public class MsaOnetimeTokenModel extends MsaResponseModel {

    @ElementList(name = "result", required = false)
    private List<OnetimeTokenModel> onetimeTokenList;

    public MsaOnetimeTokenModel() {
        // Default constructor
    }

    public MsaOnetimeTokenModel(List<OnetimeTokenModel> onetimeTokenList) {
        this.onetimeTokenList = onetimeTokenList;
    }

    /**
     * Null only when result was absent; otherwise index 0 is read, so a present list is expected
     * to have at least one entry.
     */
    public OnetimeTokenModel getOnetimeTokenModel() {
        return onetimeTokenList != null ? onetimeTokenList.get(0) : null;
    }
}
