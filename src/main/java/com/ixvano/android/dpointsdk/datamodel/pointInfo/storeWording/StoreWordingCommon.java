/*
 * Holds one dialog's wording: body text plus labels for the positive, negative and neutral
 * buttons, each filled by Gson from its JSON key and left null when that key is absent. The
 * getters are private, so outside code reads a value through StoreWordingCommonType: pick a
 * constant and call parseValue with the instance. parseValue returns null instead of throwing when
 * that instance is null.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.storeWording;

import com.google.gson.annotations.SerializedName;

/**
 * ストアワーディングメッセージ全クラスの共通クラス
 */
@SuppressWarnings("unused")
public class StoreWordingCommon {
    @SerializedName("text")
    public String mTextMessage = null;
    @SerializedName("positive")
    public String mPositiveButtonMessage = null;
    @SerializedName("negative")
    public String mNegativeButtonMessage = null;
    /**
     * Filled from the key "natural"; the NEUTRAL constant reads this field.
     */
    @SerializedName("natural")
    public String mNeutralButtonMessage = null;

    /**
     * 引数に対応するメンバ変数の値を取得する
     */
    public enum StoreWordingCommonType {
        TEXT {
            @Override
            public String parseValue(StoreWordingCommon storeWordingCommon) {
                return (storeWordingCommon != null) ? storeWordingCommon.getTextMessage() : null;
            }
        },
        POSITIVE {
            @Override
            public String parseValue(StoreWordingCommon storeWordingCommon) {
                return (storeWordingCommon != null) ? storeWordingCommon.getPositiveButtonMessage() : null;
            }
        },
        NEGATIVE {
            @Override
            public String parseValue(StoreWordingCommon storeWordingCommon) {
                return (storeWordingCommon != null) ? storeWordingCommon.getNegativeButtonMessage() : null;
            }
        },
        NEUTRAL {
            @Override
            public String parseValue(StoreWordingCommon storeWordingCommon) {
                return (storeWordingCommon != null) ? storeWordingCommon.getNeutralButtonMessage() : null;
            }
        };

        /**
         * Abstract, so any new constant must supply its own body; the four existing bodies all map
         * a null argument to null.
         */
        public abstract String parseValue(StoreWordingCommon storeWordingCommon);
    }

    /**
     * Leaves all four fields null until Gson sets the keys present in the JSON.
     */
    public StoreWordingCommon() {
    }

    /**
     * メッセージ取得（本文）
     * @return メッセージ（本文）
     */
    private String getTextMessage() {
        return mTextMessage;
    }

    /**
     * メッセージ取得（Positiveボタン）
     * @return メッセージ（Positiveボタン）
     */
    private String getPositiveButtonMessage() {
        return mPositiveButtonMessage;
    }

    /**
     * メッセージ取得（Negativeボタン）
     * @return メッセージ（Negativeボタン）
     */
    private String getNegativeButtonMessage() {
        return mNegativeButtonMessage;
    }

    /**
     * メッセージ取得（Neutralボタン）
     * @return メッセージ（Neutralボタン）
     */
    private String getNeutralButtonMessage() {
        return mNeutralButtonMessage;
    }
}
