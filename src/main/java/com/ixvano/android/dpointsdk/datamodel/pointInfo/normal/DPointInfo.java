/*
 * Holds the point balance block: a share flag, a total, an expiry period and a list of breakdown
 * entries. isInvalid requires the total and a list of at least two entries, each of which must
 * pass CommonDPointInfo.isInvalid. The share flag and expiry period are not checked.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.normal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * dポイント情報
 */
public class DPointInfo {
    @SerializedName("pt_share_flag") // ポイント連携フラグ
    public String mPointShareFlag = null;

    @SerializedName("total_d_pt") // dポイント利用対象残高
    public String mTotalDPoint = null;

    @SerializedName("invalidate_pt_period") // ポイント失効期限
    public String mInvalidatePointPeriod = null;

    @SerializedName("com_d_pt_info_list") // サービスdポイント情報
    public List<CommonDPointInfo> mCommonDPointInfoList = null;

    public DPointInfo() {
        super();
    }

    /**
     * DPointInfoのデータチェック
     * @return boolean true if invalid
     */
    public boolean isInvalid() {
        // A list with fewer than two entries is invalid even when those entries are valid; for
        // example, a single valid entry gives true.
        if (mTotalDPoint == null
                || mCommonDPointInfoList == null
                || mCommonDPointInfoList.size() < 2) {
            return true;
        } else {
            // Every entry is checked in order, and the first invalid one ends the loop.
            for (CommonDPointInfo commonDPointInfo : mCommonDPointInfoList) {
                if (commonDPointInfo.isInvalid()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * dポイントポイント連携フラグを取得
     * @return String dポイントポイント連携フラグ
     */
    public String getPointShareFlag() {
        return mPointShareFlag;
    }

    /**
     * ご利用可能ポイントを取得
     * @return String ご利用可能ポイント
     */
    public String getTotalDPoint() {
        return mTotalDPoint;
    }

    /**
     * ポイント失効期限（半年）を取得
     * @return String ポイント失効期限（半年）
     */
    public String getInvalidatePointPeriod() {
        return mInvalidatePointPeriod;
    }

    /**
     * サービスdポイント情報を取得
     * @return List<CommonDPointInfo> サービスdポイント情報
     */
    public List<CommonDPointInfo> getCommonDPointInfoList() {
        return mCommonDPointInfoList;
    }
}
