/*
 * Holds the point-use flag string of the response as raw text; no check or conversion is applied
 * to it.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.normal;

import com.google.gson.annotations.SerializedName;

/**
 * 利用区分情報
 */
public class PointUseRejectInfo {
    @SerializedName("pt_use_reject") // ポイント利用可能かのフラグ
    public String mPointUseReject = null;

    public PointUseRejectInfo() {
        super();
    }

    /**
     * ポイント利用可能かのフラグを返す。
     * @return String ポイント利用可能かのフラグ
     */
    public String getPointUseReject() {
        // Returns the raw flag, which may be null.
        return mPointUseReject;
    }
}
