/*
 * Maps an XML response whose result element lists MakerModel entries, alongside the inherited
 * result code and error.
 */
package com.prirenia.members.models.service;

import com.prirenia.members.models.common.MakerModel;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "response", strict = false)
public class MsaMakerModel extends MsaResponseModel {

    @ElementList(name = "result", required = false)
    private List<MakerModel> makerList;

    /**
     * Leaves makerList null until the parser or the other constructor sets it.
     */
    public MsaMakerModel() {

    }

    public MsaMakerModel(List<MakerModel> makerList) {
        this.makerList = makerList;
    }

    public List<MakerModel> getMakerList() {
        return makerList;
    }
}
