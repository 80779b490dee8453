/*
 * Holds CoinHistoryModel items read by Simple XML from the "result" list under a "response" root,
 * ignoring undeclared elements.
 */
package com.prirenia.members.models.service;

import com.prirenia.members.models.common.CoinHistoryModel;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "response", strict = false)
public class MsaCoinHistoryModel extends MsaResponseModel {

    @ElementList(name = "result", required = false)
    private List<CoinHistoryModel> coinHistoryList;

    /**
     * Simple XML uses the no-argument constructor, and the other one sets the list directly.
     */
    public MsaCoinHistoryModel() {}
    public MsaCoinHistoryModel(List<CoinHistoryModel> coinHistoryList) {
        this.coinHistoryList = coinHistoryList;
    }

    public List<CoinHistoryModel> getCoinHistoryList() {
        return coinHistoryList;
    }
}
