/*
 * Holds CoinGrantModel items from the "result" list of an XML "response" read by Simple XML. The
 * getter exposes only the first item.
 */
package com.prirenia.members.models.service;

import com.prirenia.members.models.common.CoinGrantModel;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "response", strict = false)
public class MsaCoinGrantModel extends MsaResponseModel {

    @ElementList(name = "result", required = false)
    private List<CoinGrantModel> grantCoinList;

    public MsaCoinGrantModel() {}
    public MsaCoinGrantModel(List<CoinGrantModel> grantCoinList) {
        this.grantCoinList = grantCoinList;
    }

    /**
     * Gives null when "result" was absent, since required = false leaves the list null.
     */
    public CoinGrantModel getCoinGrantModel() {
        CoinGrantModel coinGrantModel = null;

        if (grantCoinList != null)
            coinGrantModel = grantCoinList.get(0);

        return coinGrantModel;
    }
}
