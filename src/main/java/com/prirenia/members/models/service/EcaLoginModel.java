/*
 * Carries the login reply decoded by Gson from JSON. It holds the result code, the error list,
 * session and login ids, customer and card fields, three store codes, login times, a two-factor
 * phone number, an SSO token and a JSON web token. Every value stays the raw string that was sent,
 * dates and codes included, and nothing is parsed or checked here. The only logic is
 * getErrorModel, which picks the first error. Fields have no setters, so Gson writes them by
 * reflection and any absent key leaves its field null.
 */
package com.prirenia.members.models.service;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EcaLoginModel extends EcaResponseModel implements Serializable {
    /**
     * The single-digit codes are deprecated, and the JWT_LOGIN_ERROR_CODE_ group below holds
     * five-digit strings. All of them are Strings, so compare them with equals, not ==.
     */
    @Deprecated
    public static final String LOGIN_ERROR_CODE_1 = "1";
    @Deprecated
    public static final String LOGIN_ERROR_CODE_2 = "2";
    @Deprecated
    public static final String LOGIN_ERROR_CODE_3 = "3";
    @Deprecated
    public static final String LOGIN_ERROR_CODE_4 = "4";
    @Deprecated
    public static final String LOGIN_ERROR_CODE_5 = "5";
    @Deprecated
    public static final String LOGIN_ERROR_CODE_6 = "6";
    @Deprecated
    public static final String LOGIN_ERROR_CODE_7 = "7";
    @Deprecated
    public static final String LOGIN_ERROR_CODE_9 = "9";

    /**
     * Numbered in declaration order, not by value: CODE_5 is "40001", and CODE_6 to CODE_8 begin
     * with "201".
     */
    public static final String JWT_LOGIN_ERROR_CODE_1 = "40102";
    public static final String JWT_LOGIN_ERROR_CODE_2 = "40103";
    public static final String JWT_LOGIN_ERROR_CODE_3 = "40104";
    public static final String JWT_LOGIN_ERROR_CODE_4 = "40105";
    public static final String JWT_LOGIN_ERROR_CODE_5 = "40001";
    public static final String JWT_LOGIN_ERROR_CODE_6 = "20101";
    public static final String JWT_LOGIN_ERROR_CODE_7 = "20102";
    public static final String JWT_LOGIN_ERROR_CODE_8 = "20103";

    /**
     * Unlike the other LOGIN_ERROR_CODE_ constants, this one is not deprecated.
     */
    public static final String LOGIN_ERROR_CODE_999 = "999";

    /**
     * Named for customerStatus, but nothing here requires the field to hold one of these two
     * values.
     */
    public static final String CUSTOMER_STATUS_PARTNER = "F1";
    public static final String CUSTOMER_STATUS_FAMILY = "F0";

    @SerializedName("resultCode")
    private String resultCode;

    @SerializedName("errors")
    private List<EcaErrorModel> errorModelList;

    @SerializedName("SessionId")
    private String sessionId;

    /**
     * The JSON key "EcLoginSid" feeds memberSid. Java names differ from keys throughout, so trace
     * server fields by the annotation value.
     */
    @SerializedName("EcLoginSid")
    private String memberSid;

    @SerializedName("LoginId")
    private String loginId;

    /**
     * The mapping from the "Kok" and "Kan" keys to the English field names exists only in these
     * annotations.
     */
    @SerializedName("KokKokCd")
    private String customerCode;

    @SerializedName("KokShimeiKnj")
    private String nameKanji;

    @SerializedName("KokTdfkCd")
    private String prefecturesCode;

    /**
     * Birthday and every date or time field below arrive as raw strings, and this class assumes no
     * format.
     */
    @SerializedName("KokSeinenMmd")
    private String birthday;

    @SerializedName("KokSeibetsu")
    private String gender;

    @SerializedName("KokEcKokKanjtKbn")
    private String customerStatus;

    @SerializedName("KanKanKbn")
    private String memberStatus;

    @SerializedName("KanNykaiDate")
    private String admissionDate;

    @SerializedName("KanCdSbt")
    private String cardType;

    @SerializedName("KanCdKbn")
    private String cardStatus;

    @SerializedName("KanCdhkkDate")
    private String cardPublishDate;

    @SerializedName("KanCdhkkCd")
    private String cardPublishShopCode;

    @SerializedName("KanCdhkkkaeCd")
    private String cardPublishReplaceShopCode;

    @SerializedName("UsuallyStore1")
    private String usuallyShop1;

    @SerializedName("UsuallyStore2")
    private String usuallyShop2;

    @SerializedName("UsuallyStore3")
    private String usuallyShop3;

    @SerializedName("LastLoginDateTime")
    private String lastLoginDate;

    @SerializedName("FirstLoginDateTime")
    private String firstLoginDate;

    @SerializedName("TfaTel")
    private String twoFactorPhoneNumber;

    @SerializedName("SsoToken")
    private String ssoToken;

    /**
     * The lowercase key "token" fills jsonWebToken, which is kept apart from "SsoToken" above.
     */
    @SerializedName("token")
    private String jsonWebToken;

    /**
     * Getters return the stored values directly, and the class has no setters.
     */
    public String getAdmissionDate() {
        return admissionDate;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCardPublishDate() {
        return cardPublishDate;
    }

    public String getCardPublishReplaceShopCode() {
        return cardPublishReplaceShopCode;
    }

    public String getCardPublishShopCode() {
        return cardPublishShopCode;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public String getCustomerStatus() {
        return customerStatus;
    }

    /**
     * Returns only the first error. A missing "errors" key or an empty list gives null.
     */
    public EcaErrorModel getErrorModel() {

        EcaErrorModel ecaErrorModel = null;

        // Both checks are needed: Gson leaves the list null when the key is absent, and get(0) on
        // an empty list would throw.
        if (errorModelList != null && !errorModelList.isEmpty()) {
            ecaErrorModel = errorModelList.get(0);
        }

        return ecaErrorModel;
    }

    public String getFirstLoginDate() {
        return firstLoginDate;
    }

    public String getGender() {
        return gender;
    }

    public String getJsonWebToken() {
        return jsonWebToken;
    }

    public String getLastLoginDate() {
        return lastLoginDate;
    }

    public String getLoginId() {
        return loginId;
    }

    public String getMemberSid() {
        return memberSid;
    }

    public String getMemberStatus() {
        return memberStatus;
    }

    public String getNameKanji() {
        return nameKanji;
    }

    public String getPrefecturesCode() {
        return prefecturesCode;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSsoToken() {
        return ssoToken;
    }

    public String getTwoFactorPhoneNumber() {
        return twoFactorPhoneNumber;
    }

    public String getUsuallyShop1() {
        return usuallyShop1;
    }

    public String getUsuallyShop2() {
        return usuallyShop2;
    }

    public String getUsuallyShop3() {
        return usuallyShop3;
    }
}
