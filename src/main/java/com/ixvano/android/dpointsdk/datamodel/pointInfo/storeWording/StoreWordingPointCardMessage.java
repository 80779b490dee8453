/*
 * Holds the point card screen texts: labels for registered and hidden cards, a note for an ID that
 * narrows the shops where points can be earned, and three limit release texts for the icon, the
 * in-progress state and the request button. Gson fills each field from its "pointcard_" key.
 * Getters return the fields as parsed, with null where a key is absent.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.storeWording;

import com.google.gson.annotations.SerializedName;

/**
 * ストアワーディングクラス（ポイントカード画面）
 */
@SuppressWarnings("unused")
public class StoreWordingPointCardMessage {
    @SerializedName("pointcard_register")
    public String mPointCardRegister = null;
    @SerializedName("pointcard_nondisplay")
    public String mPointCardNonDisplay = null;
    @SerializedName("pointcard_limited")
    public String mPointCardLimited = null;
    /**
     * Three keys share the limit release stem: "pointcard_limit_release" alone is the button text,
     * while the "_icon_" and "_processing" variants are separate fields.
     */
    @SerializedName("pointcard_icon_limit_release")
    public String mPointCardIconLimitRelease = null;
    @SerializedName("pointcard_limit_release_processing")
    public String mPointCardLimitReleaseProcessing = null;
    @SerializedName("pointcard_limit_release")
    public String mPointCardLimitRelease = null;

    /**
     * All six fields start null.
     */
    public StoreWordingPointCardMessage() {
    }

    /**
     * メッセージ取得（登録済みカード表示箇所）
     * @return メッセージ（登録済みカード表示箇所）
     */
    public String getPointCardRegister() {
        return mPointCardRegister;
    }

    /**
     * メッセージ取得（非表示カード表示箇所）
     * @return メッセージ（非表示カード表示箇所）
     */
    public String getPointCardNonDisplay() {
        return mPointCardNonDisplay;
    }

    /**
     * メッセージ取得（取得可能店舗を絞り込むIDを登録している場合）
     * @return メッセージ（取得可能店舗を絞り込むIDを登録している場合）
     */
    public String getPointCardLimited() {
        return mPointCardLimited;
    }

    /**
     * メッセージ取得（上限設定解除アイコン）
     * @return メッセージ（上限設定解除アイコン）
     */
    public String getPointCardIconLimitRelease() {
        return mPointCardIconLimitRelease;
    }

    /**
     * メッセージ取得（上限設定解除申請中）
     * @return メッセージ（上限設定解除申請中）
     */
    public String getPointCardLimitReleaseProcessing() {
        return mPointCardLimitReleaseProcessing;
    }

    /**
     * メッセージ取得（上限設定解除申請ボタン）
     * @return メッセージ（上限設定解除申請ボタン）
     */
    public String getPointCardLimitRelease() {
        return mPointCardLimitRelease;
    }
}
