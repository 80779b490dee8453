/*
 * Maps a row element to ApaAppIdAuthDataModel entries, the same entry type the other row models
 * use. inline = true puts the data elements directly under row with no wrapper, and required keeps
 * its default of true.
 */
package com.prirenia.members.models.service;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "row", strict = false)
public class ApaTLoginCooperationRowModel {

    @ElementList(inline = true, name = "data")
    private List<ApaAppIdAuthDataModel> dataModels;

    public ApaTLoginCooperationRowModel() {
    }

    public ApaTLoginCooperationRowModel(List<ApaAppIdAuthDataModel> dataModels) {
        this.dataModels = dataModels;
    }

    public List<ApaAppIdAuthDataModel> getDataModels() {
        return dataModels;
    }
}
