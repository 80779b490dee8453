/*
 * Holds the welcome screen texts: two caption lines, a point card text and a FeliCa text, each
 * parsed by Gson from its "welcome_" key. Getters return the fields unchanged, giving null for
 * keys absent from the JSON.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.storeWording;

import com.google.gson.annotations.SerializedName;

/**
 * ストアワーディングクラス（ようこそ画面）
 */
@SuppressWarnings("unused")
public class StoreWordingWelcomeMessage {
    @SerializedName("welcome_caption_1")
    public String mWelcomeCaption1 = null;
    @SerializedName("welcome_caption_2")
    public String mWelcomeCaption2 = null;
    @SerializedName("welcome_pointcard")
    public String mWelcomePointCard = null;
    @SerializedName("welcome_felica")
    public String mWelcomeFelica = null;

    /**
     * Fields stay null until Gson sets the keys present in the JSON.
     */
    public StoreWordingWelcomeMessage() {
    }

    /**
     * メッセージ取得（キャプション1）
     * @return キャプション1
     */
    public String getWelcomeCaption1() {
        return mWelcomeCaption1;
    }

    /**
     * メッセージ取得（キャプション2）
     * @return キャプション2
     */
    public String getWelcomeCaption2() {
        return mWelcomeCaption2;
    }

    /**
     * メッセージ取得（ポイントカード）
     * @return ポイントカード
     */
    public String getWelcomePointCard() {
        return mWelcomePointCard;
    }

    /**
     * メッセージ取得（FeliCaカード）
     * @return FeliCaカード
     */
    public String getWelcomeFelica() {
        return mWelcomeFelica;
    }
}
