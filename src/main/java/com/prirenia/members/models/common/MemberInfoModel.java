/*
 * Holds one member's profile as parsed from an XML data element by the Simple XML framework, and
 * exposes it through read-only getters. Because the root is not strict, unknown child elements in
 * the response are ignored rather than failing the parse. Only login_id is required; every other
 * element may be absent and then leaves its field null. The two-argument-rich constructor lets
 * code build the same object without XML.
 */
package com.prirenia.members.models.common;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "data", strict = false)
public class MemberInfoModel implements Serializable {
    @Element(name = "customer_code", required = false)
    private String customerCode;

    /**
     * Required by default, so a data element without login_id makes deserialization fail instead
     * of producing a model with a null login id.
     */
    @Element(name = "login_id")
    private String loginId;

    @Element(name = "member_type", required = false)
    private String memberType;

    @Element(name = "card_type", required = false)
    private String cardType;

    @Element(name = "member_status", required = false)
    private String memberStatus;

    @Element(name = "card_status", required = false)
    private String cardStatus;

    @Element(name = "myshop_code", required = false)
    private String myshopCode;

    @Element(name = "birthday", required = false)
    private String birthday;

    @Element(name = "gender", required = false)
    private String gender;

    /**
     * Simple XML needs this no-argument constructor to create the instance before injecting the
     * annotated fields.
     */
    public MemberInfoModel() {
    }

    /**
     * Fills every field directly; the second argument is stored as loginId, so callers must pass
     * the login id in that position.
     */
    public MemberInfoModel(String customerCode, String name, String memberType, String cardType, String memberStatus, String cardStatus, String myshopCode, String birthday, String gender) {
        this.customerCode = customerCode;
        this.loginId = name;
        this.memberType = memberType;
        this.cardType = cardType;
        this.memberStatus = memberStatus;
        this.cardStatus = cardStatus;
        this.myshopCode = myshopCode;
        this.birthday = birthday;
        this.gender = gender;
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

    public String getGender() {
        return gender;
    }

    public String getLoginId() {
        return loginId;
    }

    public String getMemberStatus() {
        return memberStatus;
    }

    public String getMemberType() {
        return memberType;
    }

    public String getMyshopCode() {
        return myshopCode;
    }
}
