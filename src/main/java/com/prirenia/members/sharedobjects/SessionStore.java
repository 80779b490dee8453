package com.prirenia.members.sharedobjects;

import io.realm.Realm;

/**
 * The logged-in member's session, held by the user session's AppStateStore. It is filled from
 * the stored user record at start and from each login response, and cleared on logout.
 */
public final class SessionStore {
    public String loginId;
    public String password;
    public String sessionId;
    public String jsonWebToken;
    public String ssoToken;
    public String loginSecret;
    /** The member card number; with memberSid it makes a ready session. */
    public String customerCode;
    public String customerStatus;
    public String customerType;
    public String memberSid;
    /** "01" for a full member. */
    public String memberType;
    /** Contains "M" for a verified member. */
    public String memberStatus;
    /** "F0" and "F1" are the card kinds that limit the menu. */
    public String cardType;
    public String cardStatus;
    public String birthday;
    public int gender;
    public int clientId;
    public String myshopCode;
    /**
     * Stores the id the device registration API gave this device as its client id, in memory and
     * in the stored user record; 0 clears it.
     */
    public void setDeviceId(int deviceId) {
        this.clientId = deviceId;
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new ClientIdTransaction(deviceId));
        }
    }
}
