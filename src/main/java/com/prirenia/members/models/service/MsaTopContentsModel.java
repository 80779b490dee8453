/*
 * Maps an XML response whose result element lists TopContentsModel entries, on top of the
 * inherited result code and error; unknown elements are ignored.
 */
package com.prirenia.members.models.service;

import com.prirenia.members.models.common.TopContentsModel;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "response", strict = false)
public class MsaTopContentsModel extends MsaResponseModel {

    @ElementList(name = "result", required = false)
    private List<TopContentsModel> topContentsList;

    public MsaTopContentsModel() {
        // Default constructor
    }

    public MsaTopContentsModel(List<TopContentsModel> topContentsList) {
        this.topContentsList = topContentsList;
    }

    /**
     * Null rather than empty when result is absent.
     */
    public List<TopContentsModel> getTopContentsList() {
        return topContentsList;
    }
}
