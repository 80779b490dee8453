/*
 * Holds the member-number string of the point club block; PointInfoUnit.isInvalid rejects a unit
 * when this value is null or empty.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.normal;

import com.google.gson.annotations.SerializedName;

/**
 * dポイントクラブ情報
 */
public class DPointClubInfo {
    @SerializedName("d_pt_club_no") // dポイントクラブ会員番号
    public String mDPointClubNo = null;

    public DPointClubInfo() {
        super();
    }

    /**
     * dポイントクラブ会員番号を取得
     * @return String dポイントクラブ会員番号
     */
    public String getDPointClubNo() {
        return mDPointClubNo;
    }
}
