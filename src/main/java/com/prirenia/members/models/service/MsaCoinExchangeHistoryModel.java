/*
 * Holds a coin-exchange history list read by Simple XML from the "result" element of a "response"
 * root, or passed straight to the constructor.
 */
package com.prirenia.members.models.service;

import com.prirenia.members.models.common.CoinExchangeHistoryModel;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "response", strict = false)
public class MsaCoinExchangeHistoryModel extends MsaResponseModel {

    /**
     * With required = false, a reply without "result" still loads and leaves this list null.
     */
    @ElementList(name = "result", required = false)
    private List<CoinExchangeHistoryModel> coinExchangeHistoryList;

    public MsaCoinExchangeHistoryModel() {}
    public MsaCoinExchangeHistoryModel(List<CoinExchangeHistoryModel> coinExchangeHistoryList) {
        this.coinExchangeHistoryList = coinExchangeHistoryList;
    }

    public List<CoinExchangeHistoryModel> getCoinExchangeHistoryList() {
        return coinExchangeHistoryList;
    }
}
