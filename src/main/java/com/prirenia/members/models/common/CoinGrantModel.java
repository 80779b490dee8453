/*
 * Simple XML model carrying the number of coins granted, as text.
 */
package com.prirenia.members.models.common;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "data", strict = false)
public class CoinGrantModel implements Serializable {

    /**
     * Required, so a response lacking grant_coin_num fails to read.
     */
    @Element(name = "grant_coin_num")
    private String grantCoin;

    public CoinGrantModel() {

    }

    public CoinGrantModel(String grantCoin) {
        this.grantCoin = grantCoin;
    }

    public String getGrantCoin() {
        return grantCoin;
    }
}
