/*
 * Maps an XML response whose result element lists PrefectureModel entries; the result code and
 * error come from MsaResponseModel.
 */
package com.prirenia.members.models.service;

import com.prirenia.members.models.common.PrefectureModel;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "response", strict = false)
public class MsaPrefectureModel extends MsaResponseModel {

    /**
     * Optional in the schema, so an absent result leaves this null rather than an empty list.
     */
    @ElementList(name = "result", required = false)
    private List<PrefectureModel> prefectureList;

    public MsaPrefectureModel() {
        // Default constructor
    }

    public MsaPrefectureModel(List<PrefectureModel> prefectureList) {
        this.prefectureList = prefectureList;
    }

    public List<PrefectureModel> getPrefectureList() {
        return prefectureList;
    }
}
