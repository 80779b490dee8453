/*
 * Holds the login screen title, which Gson parses from "login_title"; getLoginTitle returns null
 * when that key is absent.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.storeWording;

import com.google.gson.annotations.SerializedName;

/**
 * ストアワーディングクラス（ログイン画面）
 */
@SuppressWarnings("unused")
public class StoreWordingLoginMessage {
    @SerializedName("login_title")
    public String mLoginTitle = null;

    public StoreWordingLoginMessage() {
    }

    /**
     * メッセージ取得
     * @return メッセージ
     */
    public String getLoginTitle() {
        return mLoginTitle;
    }
}
