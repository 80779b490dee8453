/*
 * Holds InformationCampaignDetailsModel items read by Simple XML from the "result" list under a
 * "response" root. Because strict is false, unknown elements are skipped.
 */
package com.prirenia.members.models.service;

import com.prirenia.members.models.common.InformationCampaignDetailsModel;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "response", strict = false)
public class MsaInformationCampaignDetailsModel extends MsaResponseModel {

    /**
     * When the reply has no "result" element, this is left null, not empty, so check for null
     * before iterating.
     */
    @ElementList(name = "result", required = false)
    private List<InformationCampaignDetailsModel> informationCampaignDetailsModelList;


    public MsaInformationCampaignDetailsModel() {
    }

    public MsaInformationCampaignDetailsModel(List<InformationCampaignDetailsModel> informationCampaignDetailsModelList) {
        this.informationCampaignDetailsModelList = informationCampaignDetailsModelList;
    }

    public List<InformationCampaignDetailsModel> getInformationCampaignDetailsModelList() {
        return informationCampaignDetailsModelList;
    }
}
