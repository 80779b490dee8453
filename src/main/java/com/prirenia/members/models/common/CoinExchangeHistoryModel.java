/*
 * Simple XML model for one coin exchange history entry read from a "data" element; all three
 * values stay as text.
 */
package com.prirenia.members.models.common;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "data", strict = false)
public class CoinExchangeHistoryModel implements Serializable {

    @Element(name = "application_date")
    private String applicationDate;

    @Element(name = "application_coin")
    private String applicationCoin;

    @Element(name = "exchange_point")
    private String exchangePoint;

    /**
     * Used by the XML reader; the three-argument constructor serves code building entries
     * directly.
     */
    public CoinExchangeHistoryModel() {
    }

    public CoinExchangeHistoryModel(String applicationDate, String applicationCoin, String exchangePoint) {
        this.applicationDate = applicationDate;
        this.applicationCoin = applicationCoin;
        this.exchangePoint = exchangePoint;
    }

    public String getApplicationCoin() {
        return applicationCoin;
    }

    public String getApplicationDate() {
        return applicationDate;
    }

    public String getExchangePoint() {
        return exchangePoint;
    }
}
