/*
 * Maps a row element to its list of ApaAppIdAuthDataModel entries.
 */
package com.prirenia.members.models.service;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "row", strict = false)
public class ApaAppIdAuthRowModel {

    /**
     * inline = true means the data elements sit directly under row with no wrapper element.
     * required stays at its default of true here.
     */
    @ElementList(inline = true, name = "data")
    private List<ApaAppIdAuthDataModel> dataModels;

    public ApaAppIdAuthRowModel() {
    }

    public ApaAppIdAuthRowModel(List<ApaAppIdAuthDataModel> dataModels) {
        this.dataModels = dataModels;
    }

    public List<ApaAppIdAuthDataModel> getDataModels() {
        return dataModels;
    }
}
