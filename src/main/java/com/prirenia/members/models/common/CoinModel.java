/*
 * Simple XML model holding the current coin balance as text; the element is required.
 */
package com.prirenia.members.models.common;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "data", strict = false)
public class CoinModel implements Serializable {

    @Element(name = "holding_coin")
    private String holdingCoin;

    public String getHoldingCoin() {
        return holdingCoin;
    }

}
