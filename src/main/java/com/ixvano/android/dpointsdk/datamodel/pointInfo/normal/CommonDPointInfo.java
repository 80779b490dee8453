/*
 * One entry in a point breakdown list: a division code mapped to an enum on request, balance and
 * count strings, and a nested list of expiring-point entries. isInvalid requires only the balance
 * and delegates to each nested entry. The division and count fields are never checked.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.normal;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 共通dポイント情報
 */
public class CommonDPointInfo {
    /**
     * dポイント共通区分
     */
    public enum DPointInfoDivision {
        /**
         * 通常dポイント情報
         */
        NORMAL("0"),
        /**
         * 制限付dポイント情報
         */
        LIMITED("1");

        /**
         * Value
         */
        public final String mValue;

        DPointInfoDivision(String value) {
            mValue = value;
        }

        /**
         * Enumに変換
         * @param value Value
         * @return DPointInfoDivision
         */
        public static DPointInfoDivision toEnum(String value) {
            // Linear search using TextUtils.equals, so a null value matches no constant; an
            // unknown code such as "2" also falls through to null.
            for (DPointInfoDivision dPointInfoDivision : DPointInfoDivision.values()) {
                if (TextUtils.equals(dPointInfoDivision.mValue, value)) {
                    return dPointInfoDivision;
                }
            }
            return null;
        }
    }

    @SerializedName("d_pt_div") // dポイント共通区分
    public String mDPointDivision = null;

    @SerializedName("total_value_d_pt") // dポイント利用対象残高
    public String mTotalValueDPoint = null;

    @SerializedName("d_pt_num") // 所有ポイント数
    public String mDPointNum = null;

    @SerializedName("rep_d_pt_info_type_list") // 無効dポイント情報
    public List<InvalidDPointInfo> mInvalidDPointInfoList = null;

    public CommonDPointInfo() {
        super();
    }

    /**
     * CommonDPointInfoのデータチェック
     * @return boolean true if invalid
     */
    public boolean isInvalid() {
        // The balance only has to be present; its text is not parsed as a number.
        if (mTotalValueDPoint == null) {
            return true;
        }

        // A missing list is valid, and an empty list is also valid because the loop below then
        // does not run.
        if (mInvalidDPointInfoList == null) {
            return false;
        }

        for (InvalidDPointInfo invalidDPointInfo : mInvalidDPointInfoList) {
            // The first invalid entry ends the scan and makes this whole entry invalid.
            if(invalidDPointInfo.isInvalid()) {
                return true;
            }
        }

        return false;
    }

    /**
     * dポイント共通区分を返す。
     * @return DPointInfoDivision dポイント共通区分
     */
    public DPointInfoDivision getDPointDivision() {
        return DPointInfoDivision.toEnum(mDPointDivision);
    }

    /**
     * dポイント利用対象残高を返す。
     * @return String dポイント利用対象残高
     */
    public String getTotalValueDPoint() {
        return mTotalValueDPoint;
    }

    /**
     * 所有ポイント数を返す。
     * @return String 所有ポイント数
     */
    public String getDPointNum() {
        return mDPointNum;
    }

    /**
     * 無効dポイント情報を返す。
     * @return List<InvalidDPointInfo> 無効dポイント情報
     */
    public List<InvalidDPointInfo> getInvalidDPointInfoList() {
        return mInvalidDPointInfoList;
    }
}
