/*
 * Maps a search response whose result element lists InformationNewOrInfo entries; strict mode is
 * off, so elements without a matching field are skipped rather than failing the parse.
 */
package com.prirenia.members.models.service;

import com.prirenia.members.models.common.InformationNewOrInfo;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "response", strict = false)
public class MsaInformationNewOrInfoSearchModel extends MsaResponseModel {

    @ElementList(name = "result", required = false)
    private List<InformationNewOrInfo> informationNewOrInfoList;

    public MsaInformationNewOrInfoSearchModel() {
        // Default constructor
    }

    public MsaInformationNewOrInfoSearchModel(List<InformationNewOrInfo> informationNewOrInfoList) {
        this.informationNewOrInfoList = informationNewOrInfoList;
    }

    /**
     * Null rather than empty when no result element came back, so callers check for null before
     * iterating.
     */
    public List<InformationNewOrInfo> getInformationNewOrInfoList() {
        return informationNewOrInfoList;
    }
}
