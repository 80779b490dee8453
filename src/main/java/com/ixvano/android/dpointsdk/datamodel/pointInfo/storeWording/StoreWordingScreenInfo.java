/*
 * Maps "screen_list", reached through StoreWordingInfo, to one message object per screen: first
 * info, terms of use, login, constraint info, constraint reminder, welcome and point card. Gson
 * builds each nested object from its key, so a screen missing from the JSON leaves its field null
 * and the getter returns that null. Callers go from StoreWordingInfo to this object, then to a
 * screen object, then to a string, checking each step for null.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.storeWording;

import com.google.gson.annotations.SerializedName;

/**
 * ストアワーディングクラス（画面）
 */
@SuppressWarnings("unused")
public class StoreWordingScreenInfo {
    @SerializedName("firstinfo")
    public StoreWordingFirstInfoMessage mStoreWordingFirstInfoMessage = null;
    @SerializedName("tos")
    public StoreWordingTosMessage mStoreWordingTosMessage = null;
    @SerializedName("login")
    public StoreWordingLoginMessage mStoreWordingLoginMessage = null;
    @SerializedName("constraintinfo")
    public StoreWordingConstraintInfoMessage mStoreWordingConstraintInfoMessage = null;
    /**
     * The last three getters drop the Message suffix that the other getters keep
     * (getStoreWordingConstraintReminder, getStoreWordingWelcome, getStoreWordingPointCard); call
     * them by these names.
     */
    @SerializedName("constraintreminder")
    public StoreWordingConstraintReminderMessage mStoreWordingConstraintReminderMessage = null;
    @SerializedName("welcome")
    public StoreWordingWelcomeMessage mStoreWordingWelcomeMessage = null;
    @SerializedName("pointcard")
    public StoreWordingPointCardMessage mStoreWordingPointCardMessage = null;

    /**
     * Every screen object is null until Gson fills it.
     */
    public StoreWordingScreenInfo() {
    }

    /**
     * ストアワーディングクラス（初回表示）取得
     * @return ストアワーディングクラス（初回表示）
     */
    public StoreWordingFirstInfoMessage getStoreWordingFirstInfoMessage() {
        return mStoreWordingFirstInfoMessage;
    }

    /**
     * ストアワーディングクラス（利用規約画面）取得
     * @return ストアワーディングクラス（利用規約画面）
     */
    public StoreWordingTosMessage getStoreWordingTosMessage() {
        return mStoreWordingTosMessage;
    }

    /**
     * ストアワーディングクラス（ログイン画面）取得
     * @return ストアワーディングクラス（ログイン画面）
     */
    public StoreWordingLoginMessage getStoreWordingLoginMessage() {
        return mStoreWordingLoginMessage;
    }

    /**
     * ストアワーディングクラス（制約情報画面）取得
     * @return ストアワーディングクラス（制約情報画面）
     */
    public StoreWordingConstraintInfoMessage getStoreWordingConstraintInfoMessage() {
        return mStoreWordingConstraintInfoMessage;
    }

    /**
     * ストアワーディングクラス（制約リマインダ画面）取得
     * @return ストアワーディングクラス（制約リマインダ画面）
     */
    public StoreWordingConstraintReminderMessage getStoreWordingConstraintReminder() {
        return mStoreWordingConstraintReminderMessage;
    }

    /**
     * ストアワーディングクラス（ようこそ画面）取得
     * @return ストアワーディングクラス（ようこそ画面）
     */
    public StoreWordingWelcomeMessage getStoreWordingWelcome() {
        return mStoreWordingWelcomeMessage;
    }

    /**
     * ストアワーディングクラス（ポイントカード画面）取得
     * @return ストアワーディングクラス（ポイントカード画面）
     */
    public StoreWordingPointCardMessage getStoreWordingPointCard() {
        return mStoreWordingPointCardMessage;
    }
}
