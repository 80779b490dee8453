/*
 * Gson model of coin exchange settings: the minimum coin count, plus a coins-from and points-to
 * pair.
 */
package com.prirenia.members.models.common;

import com.google.gson.annotations.SerializedName;

public class ConstantsModel {

    /**
     * Primitive ints, so an absent key leaves the value at 0; callers dividing by these must guard
     * zero.
     */
    @SerializedName("exchangeMinimumCoins")
    private int exchangeMinCoins;

    @SerializedName("exchangeFromCoins")
    private int exchangeFromCoins;

    @SerializedName("exchangeToPoints")
    private int exchangeToPoints;

    public int getExchangeFromCoins() {
        return exchangeFromCoins;
    }

    public int getExchangeMinCoins() {
        return exchangeMinCoins;
    }

    public int getExchangeToPoints() {
        return exchangeToPoints;
    }

}
