/*
 * Maps the "message_list" part of the wording JSON, reached through StoreWordingInfo, onto one
 * StoreWordingCommon per dialog situation, such as a Web API failure, a lost network, card design
 * errors, membership state and limit release. Gson builds each nested object from its key, so a
 * missing key leaves that field null. Callers take a StoreWordingCommon from a getter and read its
 * texts through StoreWordingCommon.StoreWordingCommonType.parseValue. That method returns null for
 * a null object, so a missing dialog entry yields null texts rather than an exception.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.storeWording;

import com.google.gson.annotations.SerializedName;

/**
 * ストアワーディングクラス（ダイアログ）
 */
@SuppressWarnings("unused")
public class StoreWordingDialogInfo {
    /**
     * Each field below is a StoreWordingCommon holding one dialog's body and button texts, and
     * each JSON key maps to exactly one field. The getter names follow the field names, not the
     * keys.
     */
    @SerializedName("webapi_error")
    public StoreWordingCommon mWebApiErrorMessage = null;
    /**
     * This key is separate from "webapi_error"; the device-side timeout wording is read from here,
     * not from the general failure entry.
     */
    @SerializedName("webapi_localtimeout")
    public StoreWordingCommon mWebApiLocalTimeoutMessage = null;
    @SerializedName("capture")
    public StoreWordingCommon mCaptureMessage = null;
    @SerializedName("webview_error")
    public StoreWordingCommon mWebViewErrorMessage = null;
    @SerializedName("network_error")
    public StoreWordingCommon mNetworkErrorMessage = null;
    /**
     * These two error entries for failed launches differ from "launcher_browser" and
     * "launcher_dpcapp" further down, which hold the wording of the launch dialogs themselves.
     */
    @SerializedName("launcher_browser_error")
    public StoreWordingCommon mLauncherBrowserErrorMessage = null;
    @SerializedName("launcher_dpcapp_error")
    public StoreWordingCommon mLauncherDpointAppErrorMessage = null;
    /**
     * Six card design entries follow: change failure, a change made in another app, no contract,
     * invalid ID, contract change, and not uploaded. Only "carddesign_changed" has a getter that
     * is not named as an error.
     */
    @SerializedName("carddesign_change_error")
    public StoreWordingCommon mCardDesignChangeErrorMessage = null;
    @SerializedName("carddesign_changed")
    public StoreWordingCommon mCardDesignChangedMessage = null;
    @SerializedName("carddesign_uncontract")
    public StoreWordingCommon mCardDesignNotContractedErrorMessage = null;
    @SerializedName("carddesign_invalid")
    public StoreWordingCommon mCardDesignInvalidErrorMessage = null;
    @SerializedName("carddesign_contractchange")
    public StoreWordingCommon mCardDesignContractChangeErrorMessage = null;
    @SerializedName("carddesign_uncertified")
    public StoreWordingCommon mCardDesignNotCertifiedErrorMessage = null;
    /**
     * Membership state dialogs: one for a non-member and one for a user holding a BP card.
     */
    @SerializedName("nonmember")
    public StoreWordingCommon mNonMemberMessage = null;
    @SerializedName("bpmember")
    public StoreWordingCommon mBpMemberMessage = null;
    @SerializedName("launcher_browser")
    public StoreWordingCommon mLauncherBrowserMessage = null;
    @SerializedName("launcher_dpcapp")
    public StoreWordingCommon mLaunchDpointAppMessage = null;
    /**
     * The relogin and store transition dialogs sit with the launch prompts; each is a
     * StoreWordingCommon like the error entries.
     */
    @SerializedName("relogin")
    public StoreWordingCommon mReLoginMessage = null;
    @SerializedName("launcher_store")
    public StoreWordingCommon mLauncherStoreMessage = null;
    @SerializedName("update_cardnumber")
    public StoreWordingCommon mUpdateCardNumberMessage = null;
    /**
     * Account state dialogs: suspended, unusable, and user info not registered. Each has its own
     * key and may be null independently of the others.
     */
    @SerializedName("suspend_userinfo_reg")
    public StoreWordingCommon mSuspendUserInfoRegMessage = null;
    @SerializedName("unusable_account")
    public StoreWordingCommon mUnusableAccountMessage = null;
    @SerializedName("unregistered_userinfo")
    public StoreWordingCommon mUnregisteredUserInfoMessage = null;
    /**
     * The limit release pair: a confirmation before release, and the case where no release has
     * been requested.
     */
    @SerializedName("confirm_limit_release")
    public StoreWordingCommon mConfirmLimitReleaseMessage = null;
    @SerializedName("limit_not_reach")
    public StoreWordingCommon mLimitNotReachMessage = null;

    /**
     * Keeps every entry null until Gson fills the keys present in the JSON.
     */
    public StoreWordingDialogInfo() {
    }

    /**
     * メッセージ取得（Web API失敗時）
     * @return メッセージ（Web API失敗時）
     */
    public StoreWordingCommon getWebApiErrorMessage() {
        // Returns the parsed object or null; the result can go straight into
        // StoreWordingCommonType.parseValue, which handles null.
        return mWebApiErrorMessage;
    }

    /**
     * メッセージ取得（Web API端末ローカルタイムアウト発生時）
     * @return メッセージ（Web API端末ローカルタイムアウト発生時）
     */
    public StoreWordingCommon getWebApiLocalTimeoutMessage() {
        return mWebApiLocalTimeoutMessage;
    }

    /**
     * メッセージ取得（WebView画面内のエラー時）
     * @return メッセージ（WebView画面内のエラー時）
     */
    public StoreWordingCommon getWebViewErrorMessage() {
        return mWebViewErrorMessage;
    }

    /**
     * メッセージ取得（オンライン接続が確認できない時）
     * @return メッセージ（オンライン接続が確認できない時）
     */
    public StoreWordingCommon getNetworkErrorMessage() {
        return mNetworkErrorMessage;
    }

    /**
     * メッセージ取得（ブラウザ起動に失敗時）
     * @return メッセージ（ブラウザ起動に失敗時）
     */
    public StoreWordingCommon getLauncherBrowserErrorMessage() {
        return mLauncherBrowserErrorMessage;
    }

    /**
     * メッセージ取得（dポイントアプリ起動失敗時）
     * @return メッセージ（dポイントアプリ起動失敗時）
     */
    public StoreWordingCommon getLauncherDpointAppErrorMessage() {
        return mLauncherDpointAppErrorMessage;
    }

    /**
     * メッセージ取得（カードデザイン変更失敗時）
     * @return メッセージ（カードデザイン変更失敗時）
     */
    public StoreWordingCommon getCardDesignChangeErrorMessage() {
        return mCardDesignChangeErrorMessage;
    }

    /**
     * メッセージ（他アプリでカードデザインが変更された場合）
     * @return メッセージ（他アプリでカードデザインが変更された場合）
     */
    public StoreWordingCommon getCardDesignChangedMessage() {
        return mCardDesignChangedMessage;
    }

    /**
     * メッセージ（未契約）
     * @return メッセージ（未契約）
     */
    public StoreWordingCommon getCardDesignNotContractedErrorMessage() {
        return mCardDesignNotContractedErrorMessage;
    }

    /**
     * メッセージ（ID不正）
     * @return メッセージ（ID不正）
     */
    public StoreWordingCommon getCardDesignInvalidErrorMessage() {
        return mCardDesignInvalidErrorMessage;
    }

    /**
     * メッセージ（契約状態変更時）
     * @return メッセージ（契約状態変更時）
     */
    public StoreWordingCommon getCardDesignContractChangeErrorMessage() {
        return mCardDesignContractChangeErrorMessage;
    }

    /**
     * メッセージ（未アップロード）
     * @return メッセージ（未アップロード）
     */
    public StoreWordingCommon getCardDesignNotCertifiedErrorMessage() {
        return mCardDesignNotCertifiedErrorMessage;
    }

    /**
     * メッセージ取得（非会員時）
     * @return メッセージ（非会員時）
     */
    public StoreWordingCommon getNonMemberMessage() {
        return mNonMemberMessage;
    }

    /**
     * メッセージ取得（BPカード所持の場合）
     * @return メッセージ（BPカード所持の場合）
     */
    public StoreWordingCommon getBpMemberMessage() {
        return mBpMemberMessage;
    }

    /**
     * メッセージ取得（ブラウザ起動画面の表示）
     * @return メッセージ（ブラウザ起動画面の表示）
     */
    public StoreWordingCommon getLauncherBrowserMessage() {
        return mLauncherBrowserMessage;
    }

    /**
     * メッセージ取得（dポイントアプリ起動画面の表示）
     * @return メッセージ（dポイントアプリ画面の表示）
     */
    public StoreWordingCommon getLaunchDpointAppMessage() {
        // The getter says Launch while its field and key say launcher; callers must use this exact
        // name.
        return mLaunchDpointAppMessage;
    }

    /**
     * メッセージ取得（再ログインダイアログの表示）
     * @return メッセージ（再ログインダイアログの表示）
     */
    public StoreWordingCommon getReLoginMessage() {
        return mReLoginMessage;
    }

    /**
     * メッセージ取得（ストア遷移ダイアログの表示）
     * @return メッセージ（ストア遷移ダイアログの表示）
     */
    public StoreWordingCommon getLauncherStoreMessage() {
        return mLauncherStoreMessage;
    }

    /**
     * メッセージ取得（d払い側でカード番号が変更された場合）
     * @return メッセージ（d払い側でカード番号が変更された場合）
     */
    public StoreWordingCommon getUpdateCardNumberMessage() {
        return mUpdateCardNumberMessage;
    }

    /**
     * メッセージ取得（利用停止状態の場合）
     * @return メッセージ（利用停止状態の場合）
     */
    public StoreWordingCommon getSuspendUserInfoRegMessage() {
        return mSuspendUserInfoRegMessage;
    }

    /**
     * メッセージ取得（利用不可能状態の場合）
     * @return メッセージ（利用不可能状態の場合）
     */
    public StoreWordingCommon getUnusableAccountMessage() {
        return mUnusableAccountMessage;
    }

    /**
     * メッセージ取得（情報未登録の場合）
     * @return メッセージ（情報未登録の場合）
     */
    public StoreWordingCommon getUnregisteredUserInfoMessage() {
        return mUnregisteredUserInfoMessage;
    }

    /**
     * メッセージ取得（上限設定解除の確認ダイアログの表示）
     * @return メッセージ（上限設定解除の確認ダイアログの表示）
     */
    public StoreWordingCommon getConfirmLimitReleaseMessage() {
        return mConfirmLimitReleaseMessage;
    }

    /**
     * メッセージ取得（上限設定解除未申請の場合）
     * @return メッセージ（上限設定解除未申請の場合）
     */
    public StoreWordingCommon getLimitNotReachMessage() {
        return mLimitNotReachMessage;
    }
}
