package com.prirenia.members.models.common;

import com.google.gson.annotations.SerializedName;

/**
 * ファンクションモデル
 */

public class FunctionsModel {

    /**
     * Gson fills these from the JSON keys; a missing key leaves the flag false.
     */
    @SerializedName("repair")
    private boolean repair; //!< 修理状況フラグ

    @SerializedName("warranty")
    private boolean warranty; //!< 保証書フラグ

    @SerializedName("membersCard")
    private boolean membersCard; //!< マイカードフラグ

    @SerializedName("coins")
    private boolean coins; //!< コインフラグ

    @SerializedName("points")
    private boolean points; //!< ポイントフラグ

    public boolean isRepair() {
        return repair;
    }

    public boolean isWarranty() {
        return warranty;
    }

    public boolean isMembersCard() {
        return membersCard;
    }

    public boolean isCoins() {
        return coins;
    }

    public boolean isPoints() {
        return points;
    }
}
