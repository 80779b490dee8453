/*
 * Maps an XML response whose result element lists InformationNewModel entries, with the result
 * code and error read by MsaResponseModel.
 */
package com.prirenia.members.models.service;

import com.prirenia.members.models.common.InformationNewModel;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "response", strict = false)
public class MsaInformationNewModel extends MsaResponseModel {

    @ElementList(name = "result", required = false)
    private List<InformationNewModel> informationNewList;

    public MsaInformationNewModel() {
        // Default constructor
    }

    public MsaInformationNewModel(List<InformationNewModel> informationNewList) {
        this.informationNewList = informationNewList;
    }

    /**
     * Returns the list as parsed or as given to the constructor; it is null when the result
     * element was absent.
     */
    public List<InformationNewModel> getInformationNewList() {
        return informationNewList;
    }
}
