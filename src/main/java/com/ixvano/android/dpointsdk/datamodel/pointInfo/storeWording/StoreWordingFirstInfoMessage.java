/*
 * Holds the texts for the first-time screen: a caption, two explanation paragraphs, and labels for
 * the next, login with another ID and FAQ buttons. Gson fills each field from its "firstinfo_"
 * key. Getters return the fields as they are, so any key absent from the JSON comes back null.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.storeWording;

import com.google.gson.annotations.SerializedName;

/**
 * ストアワーディングクラス（初回表示）
 */
@SuppressWarnings("unused")
public class StoreWordingFirstInfoMessage {
    @SerializedName("firstinfo_caption")
    public String mFirstInfoCaption = null;
    /**
     * The two explanation parts come from separate keys and are not joined here, so either one may
     * be null on its own.
     */
    @SerializedName("firstinfo_explain_1")
    public String mFirstInfoExplain1 = null;
    @SerializedName("firstinfo_explain_2")
    public String mFirstInfoExplain2 = null;
    @SerializedName("firstinfo_next")
    public String mFirstInfoNext = null;
    @SerializedName("firstinfo_anotherlogin")
    public String mFirstInfoAnotherLogin = null;
    @SerializedName("firstinfo_faq")
    public String mFirstInfoFaq = null;

    /**
     * Fields stay null unless Gson finds their key.
     */
    public StoreWordingFirstInfoMessage() {
    }

    /**
     * メッセージ取得（キャプション）
     * @return メッセージ（キャプション）
     */
    public String getFirstInfoCaption() {
        return mFirstInfoCaption;
    }

    /**
     * メッセージ取得（説明1）
     * @return メッセージ（説明1）
     */
    public String getFirstInfoExplain1() {
        return mFirstInfoExplain1;
    }

    /**
     * メッセージ取得（説明2）
     * @return メッセージ（説明2）
     */
    public String getFirstInfoExplain2() {
        return mFirstInfoExplain2;
    }

    /**
     * メッセージ取得（次へボタン）
     * @return メッセージ（次へボタン）
     */
    public String getFirstInfoNext() {
        return mFirstInfoNext;
    }

    /**
     * メッセージ取得（別IDログインボタン）
     * @return メッセージ（別IDログインボタン）
     */
    public String getFirstInfoAnotherLogin() {
        return mFirstInfoAnotherLogin;
    }

    /**
     * メッセージ取得（よくあるご質問ボタン）
     * @return メッセージ（よくあるご質問ボタン）
     */
    public String getFirstInfoFaq() {
        return mFirstInfoFaq;
    }
}
