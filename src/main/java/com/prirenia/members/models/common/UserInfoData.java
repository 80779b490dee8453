/*
 * Keeps one user's login and membership profile as a Realm model: session and token strings, card,
 * member and customer codes, birthday, gender, client id, a tutorial flag and a forced-logout
 * time. Every public getter and setter forwards to a matching realmGet$ or realmSet$ method, and
 * only those methods touch the fields. A RealmObjectProxy subclass that overrides them therefore
 * takes over every read and write. On a plain instance the accessors just read and write the Java
 * fields, with no validation or conversion.
 */
package com.prirenia.members.models.common;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class UserInfoData extends RealmObject {

    /**
     * All string fields start as null and are stored exactly as passed. Birthday and
     * forcedLogoutDateTime stay free-form strings, so any date parsing happens in the caller.
     */
    private String loginId, sessionId, sid, key, password, jsonWebToken, ssoToken,
            cardType, cardStatus, memberType, myshopCode, customerCode, customerStatus,
            memberStatus, birthday;
    /**
     * Primitive ints start at 0, so a record whose client id or gender was never set reads back 0
     * and cannot be told apart from a stored 0.
     */
    private int clientId;
    private int gender;
    /**
     * The boxed Boolean gives three states: null until first set, then true or false. Unboxing the
     * getter's result into a boolean throws NullPointerException while it is still null.
     */
    private Boolean shoppingTutorialShown;
    private String forcedLogoutDateTime;

    /**
     * Public no-argument constructor. A plain new UserInfoData() skips the instanceof branch, so
     * the context injection runs only when the object being built is a RealmObjectProxy subclass.
     */
    public UserInfoData() {
        // Realm proxies set up their object context when constructed
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Public accessors call realmGet$ or realmSet$ rather than the field, so an override of those
     * methods also covers this path. A new property should add both layers the same way, or its
     * public accessor will bypass any overriding subclass.
     */
    public String getCardStatus() {
        return realmGet$cardStatus();
    }

    public void setCardStatus(String cardStatus) {
        realmSet$cardStatus(cardStatus);
    }

    public String getCardType() {
        return realmGet$cardType();
    }

    public void setCardType(String cardType) {
        realmSet$cardType(cardType);
    }

    public String getMemberType() {
        return realmGet$memberType();
    }

    public void setMemberType(String memberType) {
        realmSet$memberType(memberType);
    }

    public String getMyshopCode() {
        return realmGet$myshopCode();
    }

    public void setMyshopCode(String myshopCode) {
        realmSet$myshopCode(myshopCode);
    }

    public String getLoginId() {
        return realmGet$loginId();
    }

    public void setLoginId(String loginId) {
        realmSet$loginId(loginId);
    }

    public String getSessionId() {
        return realmGet$sessionId();
    }

    public void setSessionId(String sessionId) {
        realmSet$sessionId(sessionId);
    }

    public String getSid() {
        return realmGet$sid();
    }

    public void setSid(String sid) {
        realmSet$sid(sid);
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public String getPassword() {
        return realmGet$password();
    }

    public void setPassword(String password) {
        realmSet$password(password);
    }

    public String getJsonWebToken() {
        return realmGet$jsonWebToken();
    }

    public void setJsonWebToken(String jsonWebToken) {
        realmSet$jsonWebToken(jsonWebToken);
    }

    public int getGender() {
        return realmGet$gender();
    }

    public void setGender(int gender) {
        realmSet$gender(gender);
    }

    /**
     * Returns null, not false, when the flag was never written.
     */
    public Boolean getShoppingTutorialShown() {
        return realmGet$shoppingTutorialShown();
    }

    /**
     * Accepts null, which puts the flag back into its unset state.
     */
    public void setShoppingTutorialShown(Boolean shoppingTutorialShown) {
        realmSet$shoppingTutorialShown(shoppingTutorialShown);
    }

    public int getClientId() {
        return realmGet$clientId();
    }

    public void setClientId(int clientId) {
        realmSet$clientId(clientId);
    }

    public String getCustomerCode() {
        return realmGet$customerCode();
    }

    public void setCustomerCode(String customerCode) {
        realmSet$customerCode(customerCode);
    }

    public String getCustomerStatus() {
        return realmGet$customerStatus();
    }

    public void setCustomerStatus(String customerStatus) {
        realmSet$customerStatus(customerStatus);
    }

    public String getMemberStatus() {
        return realmGet$memberStatus();
    }

    public void setMemberStatus(String memberStatus) {
        realmSet$memberStatus(memberStatus);
    }

    public String getBirthday() {
        return realmGet$birthday();
    }

    public void setBirthday(String birthday) {
        realmSet$birthday(birthday);
    }

    public String getSsoToken() {
        return realmGet$ssoToken();
    }

    public void setSsoToken(String ssoToken) {
        realmSet$ssoToken(ssoToken);
    }

    public String getForcedLogoutDateTime() {
        return realmGet$forcedLogoutDateTime();
    }

    public void setForcedLogoutDateTime(String forcedLogoutDateTime) {
        realmSet$forcedLogoutDateTime(forcedLogoutDateTime);
    }

    /**
     * Lowest layer: these methods are the only code that reads or writes the fields. Each is named
     * realmGet$ or realmSet$ plus the field name, and the public accessors above rely on that
     * exact naming.
     */
    public String realmGet$loginId() {
        return loginId;
    }

    public void realmSet$loginId(String loginId) {
        this.loginId = loginId;
    }

    public String realmGet$sessionId() {
        return sessionId;
    }

    public void realmSet$sessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String realmGet$sid() {
        return sid;
    }

    public void realmSet$sid(String sid) {
        this.sid = sid;
    }

    public String realmGet$key() {
        return key;
    }

    public void realmSet$key(String key) {
        this.key = key;
    }

    public String realmGet$password() {
        return password;
    }

    public void realmSet$password(String password) {
        this.password = password;
    }

    public String realmGet$jsonWebToken() {
        return jsonWebToken;
    }

    public void realmSet$jsonWebToken(String jsonWebToken) {
        this.jsonWebToken = jsonWebToken;
    }

    public String realmGet$ssoToken() {
        return ssoToken;
    }

    public void realmSet$ssoToken(String ssoToken) {
        this.ssoToken = ssoToken;
    }

    public String realmGet$cardType() {
        return cardType;
    }

    public void realmSet$cardType(String cardType) {
        this.cardType = cardType;
    }

    public String realmGet$cardStatus() {
        return cardStatus;
    }

    public void realmSet$cardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
    }

    public String realmGet$memberType() {
        return memberType;
    }

    public void realmSet$memberType(String memberType) {
        this.memberType = memberType;
    }

    public String realmGet$myshopCode() {
        return myshopCode;
    }

    public void realmSet$myshopCode(String myshopCode) {
        this.myshopCode = myshopCode;
    }

    public String realmGet$birthday() {
        return birthday;
    }

    public void realmSet$birthday(String birthday) {
        this.birthday = birthday;
    }

    public String realmGet$forcedLogoutDateTime() {
        return forcedLogoutDateTime;
    }

    public void realmSet$forcedLogoutDateTime(String forcedLogoutDateTime) {
        this.forcedLogoutDateTime = forcedLogoutDateTime;
    }

    /**
     * Returns the raw int with no range check; any integer passed to setGender comes back
     * unchanged.
     */
    public int realmGet$gender() {
        return gender;
    }

    public void realmSet$gender(int gender) {
        this.gender = gender;
    }

    public Boolean realmGet$shoppingTutorialShown() {
        return shoppingTutorialShown;
    }

    /**
     * Stores the reference as given, including null.
     */
    public void realmSet$shoppingTutorialShown(Boolean shoppingTutorialShown) {
        this.shoppingTutorialShown = shoppingTutorialShown;
    }

    public int realmGet$clientId() {
        return clientId;
    }

    /**
     * Plain assignment, with no check that the id is positive or unique.
     */
    public void realmSet$clientId(int clientId) {
        this.clientId = clientId;
    }

    public String realmGet$customerCode() {
        return customerCode;
    }

    public void realmSet$customerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String realmGet$customerStatus() {
        return customerStatus;
    }

    public void realmSet$customerStatus(String customerStatus) {
        this.customerStatus = customerStatus;
    }

    public String realmGet$memberStatus() {
        return memberStatus;
    }

    public void realmSet$memberStatus(String memberStatus) {
        this.memberStatus = memberStatus;
    }
}
