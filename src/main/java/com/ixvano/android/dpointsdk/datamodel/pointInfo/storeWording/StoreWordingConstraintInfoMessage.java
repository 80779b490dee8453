/*
 * Holds the texts of the constraint info screen: a caption, a point card note, an explanation and
 * two button labels, which Gson fills from their "constraintinfo_" JSON keys. Each getter returns
 * its field unchanged, so a key missing from the JSON shows up as null and the caller must handle
 * that.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.storeWording;

import com.google.gson.annotations.SerializedName;

/**
 * ストアワーディングクラス（制約情報画面）
 */
@SuppressWarnings("unused")
public class StoreWordingConstraintInfoMessage {
    /**
     * Gson matches these keys by exact name, so a key renamed on either side leaves its field null
     * rather than failing the parse.
     */
    @SerializedName("constraintinfo_caption")
    public String mConstraintInfoCaption = null;
    @SerializedName("constraintinfo_pointcard")
    public String mConstraintInfoPointCard = null;
    @SerializedName("constraintinfo_explain")
    public String mConstraintInfoExplain = null;
    @SerializedName("constraintinfo_register")
    public String mConstraintInfoRegister = null;
    @SerializedName("constraintinfo_issue")
    public String mConstraintInfoIssue = null;

    /**
     * Leaves every field null; Gson sets only the keys present in the JSON.
     */
    public StoreWordingConstraintInfoMessage() {
    }

    /**
     * メッセージ取得（キャプション）
     * @return メッセージ（キャプション）
     */
    public String getConstraintInfoCaption() {
        return mConstraintInfoCaption;
    }

    /**
     * メッセージ取得（ポイントカード注記）
     * @return メッセージ（ポイントカード注記）
     */
    public String getConstraintInfoPointCard() {
        return mConstraintInfoPointCard;
    }

    /**
     * メッセージ取得（説明）
     * @return メッセージ（説明）
     */
    public String getConstraintInfoExplain() {
        return mConstraintInfoExplain;
    }

    /**
     * メッセージ取得（d払い登録ボタン）
     * @return メッセージ（d払い登録ボタン）
     */
    public String getConstraintInfoRegister() {
        return mConstraintInfoRegister;
    }

    /**
     * メッセージ取得（発行手続きボタン）
     * @return メッセージ（発行手続きボタン）
     */
    public String getConstraintInfoIssue() {
        return mConstraintInfoIssue;
    }
}
