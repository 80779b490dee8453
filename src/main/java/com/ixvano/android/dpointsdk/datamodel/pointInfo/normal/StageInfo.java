/*
 * Holds stage data that Gson fills from JSON keys through @SerializedName, and judges whether that
 * data is usable. isInvalid accepts the object only when the common stage list is present, has at
 * least three entries, and every entry passes its own isInvalid check. The getters return the
 * parsed values unchanged.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.normal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * ステージ情報を格納するクラス
 */
@SuppressWarnings("unused")
public class StageInfo {
    /**
     * Filled from "com_stg_info_list". It stays null when the key is absent, because Gson keeps
     * the field's default, and isInvalid treats that null as invalid.
     */
    @SerializedName("com_stg_info_list")
    public List<CommonStageInfo> mCommonStageInfoList = null;
    /**
     * Filled from the JSON key "d_stg_hist_info_cnt" and kept as the raw string.
     */
    @SerializedName("d_stg_hist_info_cnt")
    public String mCurrentDStageCode = null;
    @SerializedName("d_stg_hist_info_list")
    public List<StageHistoryInfo> mStageHistoryInfoList = null;

    /**
     * 共通ステージ情報取得
     * @return 共通ステージ情報リスト
     */
    public List<CommonStageInfo> getCommonStageInfoList() {
        return mCommonStageInfoList;
    }

    /**
     * 現在のdステージコード取得
     * @return dステージコード
     */
    public String getCurrentDStageCode() {
        return mCurrentDStageCode;
    }

    /**
     * ステージ情報履歴取得
     * @return ステージ情報履歴リスト
     */
    public List<StageHistoryInfo> getStageHistoryInfoList() {
        return mStageHistoryInfoList;
    }

    /**
     * データが不正かどうか
     *
     * @return 不正の場合はtrue,それ以外はfalse
     */
    public boolean isInvalid() {
        // 期待される数がない場合は無効とする
        if (mCommonStageInfoList == null) {
            return true;
        } else if (mCommonStageInfoList.size() < 3) {
            // Example: a list of 2 entries, or an empty list, fails this size check and returns
            // true.
            return true;
        }
        // 不正なデータを含む場合は無効とする
        for (CommonStageInfo info : mCommonStageInfoList
                ) {
            // The loop stops at the first entry whose own isInvalid is true, so the entries after
            // it are not checked.
            if (info.isInvalid()) {
                return true;
            }
        }
        // Reached only with a non-null list of 3 or more entries that all passed their own check.
        return false;
    }
}
