/*
 * Holds CoinModel items read by Simple XML from the "result" list of a "response" root.
 */
package com.prirenia.members.models.service;

import com.prirenia.members.models.common.CoinModel;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "response", strict = false)
public class MsaCoinHoldingModel extends MsaResponseModel {

    @ElementList(name = "result", required = false)
    private List<CoinModel> coinList;

    public MsaCoinHoldingModel() {}
    public MsaCoinHoldingModel(List<CoinModel> coinList) {
        this.coinList = coinList;
    }

    /**
     * Returns only the first coin entry. A reply without "result" leaves the list null, and this
     * returns null.
     */
    public CoinModel getCoinModel() {
        CoinModel coinModel = null;

        if (coinList != null)
            coinModel = coinList.get(0);

        return coinModel;
    }
}
