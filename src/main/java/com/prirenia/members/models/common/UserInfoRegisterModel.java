/*
 * Carries a member's registration details, parsed by Gson from a JSON object and read-only after
 * construction, alongside some string code constants. It arrives as the data member of
 * ApaUserInfoRegisterModel.
 */
package com.prirenia.members.models.common;

import com.google.gson.annotations.SerializedName;

public class UserInfoRegisterModel {

    /**
     * Two-digit codes are kept as strings so the leading zero survives. Compare them to string
     * fields with equals(), since == only checks identity.
     */
    public static final String PRIRENIA = "02";
    public static final String ID = "03";
    public static final String SECURITY = "04";
    public static final String HYAKUMAN_VOLT = "05";
    public static final String HYAKUMAN_VOLT_SECURITY = "06";
    public static final String COMMON = "01";
    /**
     * A one-character String rather than a char, so it pairs with String methods such as
     * startsWith or equals.
     */
    public static final String HYAKUMAN_VOLT_CUSTOMER_CODE_CHAR = "J";

    @SerializedName("email")
    private String email;
    @SerializedName("sid")
    private String sid;
    @SerializedName("customer_code")
    private String customerCode;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("card_type")
    private String cardType;
    @SerializedName("user_status")
    private String userStatus;
    @SerializedName("card_status")
    private String cardStatus;
    @SerializedName("shop_code")
    private String myshopCode;
    /**
     * If the gender key is missing, Gson leaves the int at 0 rather than null.
     */
    @SerializedName("gender")
    private int gender;
    @SerializedName("member_type")
    private String memberType;

    public UserInfoRegisterModel() {
    }

    /**
     * Copies each reference as given, with no null or format checks.
     */
    public UserInfoRegisterModel(String email,
                                 String sid,
                                 String customerCode,
                                 String birthday,
                                 String cardType,
                                 String userStatus,
                                 String cardStatus,
                                 String myshopCode, int gender,
                                 String memberType) {
        this.email = email;
        this.sid = sid;
        this.customerCode = customerCode;
        this.birthday = birthday;
        this.cardType = cardType;
        this.userStatus = userStatus;
        this.cardStatus = cardStatus;
        this.myshopCode = myshopCode;
        this.gender = gender;
        this.memberType = memberType;
    }

    public String getBirthday() {

        return birthday;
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

    public String getEmail() {

        return email;
    }

    public int getGender() {

        return gender;
    }

    public String getMemberType() {

        return memberType;
    }

    public String getMyshopCode() {

        return myshopCode;
    }

    public String getSid() {

        return sid;
    }

    public String getUserStatus() {

        return userStatus;
    }
}
