/*
 * Maps an XML document listing ServiceContentsModel entries; it does not extend MsaResponseModel
 * and keeps strict parsing, so it has no result code and unexpected elements are not ignored.
 */
package com.prirenia.members.models.service;

import com.prirenia.members.models.common.ServiceContentsModel;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class MsaServiceContentsModel {

    /**
     * Inline, so entries sit directly under the root without a wrapping element.
     */
    @ElementList(name = "service_categories", inline = true)
    private List<ServiceContentsModel> serviceContentsList;

    public MsaServiceContentsModel() {
        // Default constructor
    }

    public MsaServiceContentsModel(List<ServiceContentsModel> serviceContentsList) {
        this.serviceContentsList = serviceContentsList;
    }

    public List<ServiceContentsModel> getServiceContentsList() {
        return serviceContentsList;
    }
}
