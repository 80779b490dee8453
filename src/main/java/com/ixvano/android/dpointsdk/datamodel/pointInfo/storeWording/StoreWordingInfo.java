/*
 * Top of the store wording JSON: "message_list" is parsed into the dialog wordings and
 * "screen_list" into the per-screen wordings. Either is null when its key is missing, so callers
 * must check it before reading further down.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.storeWording;

import com.google.gson.annotations.SerializedName;

/**
 * ストアワーディング情報の親階層クラス
 */
public class StoreWordingInfo {
    @SerializedName("message_list")
    public StoreWordingDialogInfo mStoreWordingDialogInfo = null;
    @SerializedName("screen_list")
    public StoreWordingScreenInfo mStoreWordingScreenInfo = null;

    /**
     * ストアワーディングダイアログクラス取得
     * @return ストアワーディングダイアログクラス
     */
    public StoreWordingDialogInfo getStoreWordingDialogInfo() {
        return mStoreWordingDialogInfo;
    }

    /**
     * ストアワーディング画面クラス取得
     * @return ストアワーディング画面クラス
     */
    public StoreWordingScreenInfo getStoreWordingScreenInfo() {
        return mStoreWordingScreenInfo;
    }
}
