/*
 * Holds one historical stage record as three raw strings: a stage code and start and end
 * year-months. Nothing in this class validates or converts them.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.normal;

import com.google.gson.annotations.SerializedName;

public class StageHistoryInfo {
    /**
     * Kept as a raw string; unlike CommonStageInfo, no mapping to StageCode is done here.
     */
    @SerializedName("d_stg_code") // 土台ステージコード
    public String mStageCode = null;

    @SerializedName("d_stg_star_date") // 開始年月
    public String mStageStartDate = null;

    /**
     * Returned as-is by getStageEndDate, with no format check.
     */
    @SerializedName("d_stg_end_date") // 終了年月
    public String mStageEndDate = null;

    public StageHistoryInfo() {
        super();
    }

    /**
     * 土台ステージコードを取得
     * @return String 土台ステージコード
     */
    public String getStageCode() {
        return mStageCode;
    }

    /**
     * 開始年月を取得
     * @return String 開始年月
     */
    public String getStageStartDate() {
        return mStageStartDate;
    }

    /**
     * 終了年月を取得
     * @return String 終了年月
     */
    public String getStageEndDate() {
        return mStageEndDate;
    }
}
