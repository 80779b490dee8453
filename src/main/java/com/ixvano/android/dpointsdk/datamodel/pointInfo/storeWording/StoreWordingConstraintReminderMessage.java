/*
 * Holds the constraint reminder screen's two caption lines and its button label, read by Gson from
 * the "constraintreminder_" keys. Getters return the fields as parsed, with null for any key
 * absent from the JSON.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.storeWording;

import com.google.gson.annotations.SerializedName;

/**
 * ストアワーディングクラス（制約リマインダ画面）
 */
@SuppressWarnings("unused")
public class StoreWordingConstraintReminderMessage {
    @SerializedName("constraintreminder_caption_1")
    public String mConstraintReminderCaption1 = null;
    @SerializedName("constraintreminder_caption_2")
    public String mConstraintReminderCaption2 = null;
    @SerializedName("constraintreminder_register")
    public String mConstraintReminderRegister = null;

    /**
     * Fields start null, and only the keys present in the JSON overwrite them.
     */
    public StoreWordingConstraintReminderMessage() {
    }

    /**
     * メッセージ取得（キャプション1）
     * @return メッセージ（キャプション1）
     */
    public String getConstraintReminderCaption1() {
        return mConstraintReminderCaption1;
    }

    /**
     * メッセージ取得（キャプション2）
     * @return メッセージ（キャプション2）
     */
    public String getConstraintReminderCaption2() {
        return mConstraintReminderCaption2;
    }

    /**
     * メッセージ取得（ボタン）
     * @return メッセージ（ボタン）
     */
    public String getConstraintReminderRegister() {
        return mConstraintReminderRegister;
    }
}
