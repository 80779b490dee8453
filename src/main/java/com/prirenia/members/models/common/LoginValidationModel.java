package com.prirenia.members.models.common;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills these fields from the JSON keys, and a missing key leaves its field null.
 */
public class LoginValidationModel {

    @SerializedName("passwordMax")
    private LoginValidationContentsModel passwordMax; //!< 入力可能なパスワードの最大文字数

    @SerializedName("passwordMin")
    private LoginValidationContentsModel passwordMin; //!< 入力可能なパスワードの最小文字数

    @SerializedName("passwordDoubleByteCode")
    private LoginValidationContentsModel passwordDoubleByteCode; //!< パスワードに全角を入力可能か

    @SerializedName("passwordHalfByteSpace")
    private LoginValidationContentsModel passwordHalfByteSpace; //!< パスワードに半角スペースを入力可能か


    /**
     * Gson needs a no-argument constructor to create the object before filling it.
     */
    public LoginValidationModel() {
    }

    /**
     * Stores the four rule objects as given, with no null checks.
     */
    public LoginValidationModel(LoginValidationContentsModel passwordMax, LoginValidationContentsModel passwordMin, LoginValidationContentsModel passwordDoubleByteCode, LoginValidationContentsModel passwordHalfByteSpace) {
        this.passwordMax = passwordMax;
        this.passwordMin = passwordMin;
        this.passwordDoubleByteCode = passwordDoubleByteCode;
        this.passwordHalfByteSpace = passwordHalfByteSpace;
    }

    /**
     * パスワードに全角を入力可能か取得
     *
     * @return passwordDoubleByteCode パスワードに全角を入力可能か
     */
    public LoginValidationContentsModel getPasswordDoubleByteCode() {
        return passwordDoubleByteCode;
    }

    /**
     * パスワードに半角スペースを入力可能か取得
     *
     * @return passwordHalfByteSpace パスワードに半角スペースを入力可能か
     */
    public LoginValidationContentsModel getPasswordHalfByteSpace() {
        return passwordHalfByteSpace;
    }

    /**
     * 入力可能なパスワードの最大文字数取得
     *
     * @return passwordMax 入力可能なパスワードの最大文字数
     */
    public LoginValidationContentsModel getPasswordMax() {
        return passwordMax;
    }

    /**
     * 入力可能なパスワードの最小文字数取得
     *
     * @return passwordMin 入力可能なパスワードの最小文字数
     */
    public LoginValidationContentsModel getPasswordMin() {
        return passwordMin;
    }
}
