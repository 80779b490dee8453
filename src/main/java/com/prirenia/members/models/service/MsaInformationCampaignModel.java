/*
 * Holds InformationCampaignModel items read by Simple XML from the "result" list of a "response"
 * root, or set through the list constructor.
 */
package com.prirenia.members.models.service;

import com.prirenia.members.models.common.InformationCampaignModel;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "response", strict = false)
public class MsaInformationCampaignModel extends MsaResponseModel {

    /**
     * With required = false, a missing "result" still loads and leaves this list null.
     */
    @ElementList(name = "result", required = false)
    private List<InformationCampaignModel> informationCampaignList;


    public MsaInformationCampaignModel() {
    }

    public MsaInformationCampaignModel(List<InformationCampaignModel> informationCampaignList) {
        this.informationCampaignList = informationCampaignList;
    }

    public List<InformationCampaignModel> getInformationCampaignList() {
        return informationCampaignList;
    }
}
