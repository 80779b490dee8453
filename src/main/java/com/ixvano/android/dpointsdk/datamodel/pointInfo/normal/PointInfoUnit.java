/*
 * Top-level point information unit that Gson builds from the response; each nested block is its
 * own model class. isInvalid checks the blocks in a fixed order: club info and member number,
 * point info, stage info, the optional general response list, and then the display flag and
 * nickname. The first failing check logs one warning and returns true. The guidance code, reject
 * info, line info and return pattern code are never checked, so their getters can return null on a
 * unit that passes.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.normal;

import android.text.TextUtils;
import android.util.Log;

import c.f.c.a.a.LogUtil;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * ポイント情報ユニット
 */
public class PointInfoUnit {
    /**
     * Define Tag
     */
    public static final String TAG = PointInfoUnit.class.getSimpleName();

    @SerializedName("guidance_code") // 返しコード
    public String mGuidanceCode = null;

    @SerializedName("myd_nickname") // ニックネーム
    public String mNickname = null;

    @SerializedName("pt_use_reject_info") // ポイント利用区分情報
    public PointUseRejectInfo mPointUseRejectInfo = null;

    @SerializedName("d_pt_club_info") // dポイントクラブ情報
    public DPointClubInfo mDPointClubInfo = null;

    @SerializedName("line_info") // 回線情報
    public LineInfo mLineInfo = null;

    @SerializedName("d_pt_info") // dポイント情報
    public DPointInfo mDPointInfo = null;

    @SerializedName("stg_info") // ステージ情報
    public StageInfo mStageInfo = null;

    @SerializedName("generalresponseinfo_list") // 一般応答情報
    public List<GeneralResponseInfo> mGeneralResponseInfo = null;

    @SerializedName("ret_ptn_code") // 返しパターンコード
    public String mReturnPatternCode = null;

    @SerializedName("user_info_disp_flg") // ユーザー情報表示フラグ
    public String mUserInfoDisplayFlag = null;

    public PointInfoUnit() {
        super();
    }

    /**
     * PointInfoUnitのデータチェック
     * @return boolean true if invalid
     */
    public boolean isInvalid() {
        // dポイントクラブ情報を確認
        if (mDPointClubInfo == null) {
            LogUtil.log(Log.WARN, TAG, "does not contain d_pt_club_info");
            return true;
        }
        // 会員番号の有無を確認
        if (TextUtils.isEmpty(mDPointClubInfo.getDPointClubNo())) {
            LogUtil.log(Log.WARN, TAG, "club number was invalid");
            return true;
        }

        // 全ユニットをチェック
        if (mDPointInfo == null || mDPointInfo.isInvalid()) {
            LogUtil.log(Log.WARN, TAG, "does not contain dpointInfo or invalid data");
            return true;
        } else if (mStageInfo == null || mStageInfo.isInvalid()) {
            LogUtil.log(Log.WARN, TAG, "does not contain stageInfo or invalid data");
            return true;
        }
        // The general response list is optional; when it is present, a temporary parser is built
        // only to run its check and is then discarded.
        if (mGeneralResponseInfo != null) {
            if (new GeneralResponseInfoParser(mGeneralResponseInfo).isInvalid()) {
                LogUtil.log(Log.WARN, TAG, "does not contain generalResponseInfo or invalid data");
                return true;
            }
        }
        // Both fields must be non-null, but empty strings pass.
        if (mUserInfoDisplayFlag == null || mNickname == null) {
            LogUtil.log(Log.WARN, TAG, "does not contain user info display flag");
            return true;
        }

        // Passing here does not make unchecked fields such as mLineInfo non-null.
        return false;
    }

    /**
     * GuidanceCodeを取得
     * @return String 返しコード
     */
    public String getGuidanceCode() {
        return mGuidanceCode;
    }


    /**
     * Nicknameを取得
     * @return String ニックネーム
     */
    public String getNickname() {
        return mNickname;
    }

    /**
     * PointUseRejectInfoを取得
     * @return PointUseRejectInfo ポイント利用区分情報
     */
    public PointUseRejectInfo getPointUseRejectInfo() {
        return mPointUseRejectInfo;
    }

    /**
     * DPointClubInfoを取得
     * @return DPointClubInfo dポイントクラブ情報
     */
    public DPointClubInfo getDPointClubInfo() {
        return mDPointClubInfo;
    }

    /**
     * LineInfoを取得
     * @return LineInfo 回線情報
     */
    public LineInfo getLineInfo() {
        return mLineInfo;
    }

    /**
     * DPointInfoを取得
     * @return DPointInfo dポイント情報
     */
    public DPointInfo getDPointInfo() {
        return mDPointInfo;
    }

    /**
     * StageInfoを取得
     * @return StageInfo ステージ情報
     */
    public StageInfo getStageInfo() {
        return mStageInfo;
    }

    /**
     * GeneralResponseInfoを取得
     * @return List<GeneralResponseInfo> 一般応答情報
     */
    public List<GeneralResponseInfo> getGeneralResponseInfo() {
        return mGeneralResponseInfo;
    }

    /**
     * ReturnPatternCodeを取得
     * @return String 返しパターンコード
     */
    public String getReturnPatternCode() {
        return mReturnPatternCode;
    }

    /**
     * UserInfoDisplayFlagを取得
     * @return String ユーザー情報表示フラグ
     */
    public String getUserInfoDisplayFlag() {
        return mUserInfoDisplayFlag;
    }
}
