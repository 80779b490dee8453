/*
 * Holds a parsed XML response whose result element lists InformationInfoModel entries, on top of
 * the result code and error inherited from MsaResponseModel; unknown elements are ignored.
 */
package com.prirenia.members.models.service;

import com.prirenia.members.models.common.InformationInfoModel;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "response", strict = false)
public class MsaInformationInfoModel extends MsaResponseModel {

    /**
     * Optional, so the list stays null when the response has no result element.
     */
    @ElementList(name = "result", required = false)
    private List<InformationInfoModel> informationInfoList;

    public MsaInformationInfoModel() {
        // Default constructor
    }

    public MsaInformationInfoModel(List<InformationInfoModel> informationInfoList) {
        this.informationInfoList = informationInfoList;
    }

    public List<InformationInfoModel> getInformationInfoList() {
        return informationInfoList;
    }
}
