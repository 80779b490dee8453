/*
 * Wraps the guidance code and the nested restricted-point balance block of a response; whether it
 * is valid depends wholly on that nested block, and the guidance code is never checked.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.limitPoint;

import android.util.Log;

import c.f.c.a.a.LogUtil;

import com.google.gson.annotations.SerializedName;

/**
 * 制限ポイント残高
 */
public class LimitPointInfo {
    /**
     * Define Tag
     */
    public static final String TAG = LimitPointInfo.class.getSimpleName();

    // 返しコード
    @SerializedName("guidance_code")
    public String mGuidanceCode = null;
    @SerializedName("limit_avail_d_pt_inf") // 制限ポイント残高情報
    public LimitAvailPointInfo mLimitAvailPointInfo = null;

    public LimitPointInfo() {
        super();
    }

    /**
     * LimitPointInfoのデータチェック
     * @return boolean true if invalid
     */
    public boolean isInvalid() {
        // Valid only when the nested block is present and passes its own check; a missing block
        // and an invalid block both log the same single warning and return true.
        if (mLimitAvailPointInfo != null && !mLimitAvailPointInfo.isInvalid()) {
            return false;
        }
        LogUtil.log(Log.WARN, TAG, "does not contain limitAvailPointInfo or invalid data");
        return true;
    }

    /**
     * GuidanceCodeを返す。
     * @return String GuidanceCode
     */
    public String getGuidanceCode() {
        return mGuidanceCode;
    }

    /**
     * LimitAvailPointInfoを返す。
     * @return LimitAvailPointInfo 制限ポイント情報
     */
    public LimitAvailPointInfo getLimitAvailPointInfo() {
        return mLimitAvailPointInfo;
    }
}
