/*
 * Simple XML model of one coin balance change, with date, amount, timing, category, sequence
 * number and optional campaign and shop names.
 */
package com.prirenia.members.models.common;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "data", strict = false)
public class CoinHistoryModel implements Serializable {

    /**
     * Date, amount, timing, category and sequence number are required, so any of them missing
     * fails the read; all are kept as text.
     */
    @Element(name = "fluctuate_date" )
    private String fluctuateDate;

    @Element(name = "fluctuate_coin_num" )
    private String fluctuateCoinNum;

    @Element(name = "fluctuate_timing")
    private String fluctuateTiming;

    @Element(name = "fluctuate_category" )
    private String fluctuateCategory;

    /**
     * Campaign and shop names may be absent and then stay null, so callers check before display.
     */
    @Element(name = "campaign_name", required = false)
    private String campaignName;

    @Element(name = "shop_name", required = false)
    private String shopName;

    @Element(name = "sequence_no")
    private String sequenceNo;

    public String getCampaignName() {
        return campaignName;
    }

    public String getFluctuateCategory() {
        return fluctuateCategory;
    }

    public String getFluctuateCoinNum() {
        return fluctuateCoinNum;
    }

    public String getFluctuateDate() {
        return fluctuateDate;
    }

    public String getFluctuateTiming() {
        return fluctuateTiming;
    }

    public String getSequenceNo() {
        return sequenceNo;
    }

    public String getShopName() {
        return shopName;
    }

}
