/*
 * Holds the terms of use screen's title and agree-button text, read by Gson from "tos_title" and
 * "tos_agree"; either getter returns null if its key is missing.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.storeWording;

import com.google.gson.annotations.SerializedName;

/**
 * ストアワーディングクラス（利用規約画面）
 */
@SuppressWarnings("unused")
public class StoreWordingTosMessage {
    @SerializedName("tos_title")
    public String mTosTitle = null;
    @SerializedName("tos_agree")
    public String mTosAgree = null;

    public StoreWordingTosMessage() {
    }

    /**
     * メッセージ取得（利用規約）
     * @return メッセージ（利用規約）
     */
    public String getTosTitle() {
        return mTosTitle;
    }

    /**
     * メッセージ取得（同意）
     * @return メッセージ（同意）
     */
    public String getTosAgree() {
        return mTosAgree;
    }
}
