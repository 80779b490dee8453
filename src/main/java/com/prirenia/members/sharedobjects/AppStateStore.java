/*
 * Wraps one backing object, store, and reads or writes member state through it. Session methods
 * cast store to SessionStore and use its fields, passing some of them on to SessionCookies and the
 * Realm database; preference methods cast it to AppStatusStore and use its SharedPreferences,
 * saving lists and maps as Gson JSON strings. Calling a method on an instance whose store is the
 * other kind throws ClassCastException; isLinked avoids this by asking
 * MembersApplication.instance.userSession. saveLogin fills the session, and logout undoes it,
 * resetting cookies, dropping cached models in the shared AppState and broadcasting the logged-out
 * status.
 */
package com.prirenia.members.sharedobjects;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.webkit.CookieManager;

import app.callbacks.ReproFacade;
import app.callbacks.ReproUserTracker;
import com.prirenia.members.MembersApplication;
import com.prirenia.members.models.common.UnreadModel;
import com.prirenia.members.models.common.UserInfoData;
import com.prirenia.members.models.service.EcaLoginModel;
import credential.SessionCookies;
import format.StringFormat;
import io.realm.Realm;
import app.handlers.UcsCredential;
import app.util.BroadcastHelper;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

import org.joda.time.DateTime;

/**
 * 会員情報・状態
 * <p>
 * アプリケーションの会員に関するデータを保持・提供する。
 */
public final class AppStateStore {
    /**
     * 設定ストア（AppStatusStore）またはセッションストア（SessionStore）
     */
    public Object store;

    /**
     * セッション情報が揃っているかどうか
     */
    public boolean isSessionReady() {
        // Methods reading session fields need store to be a SessionStore; any other kind there
        // throws ClassCastException. The member sid and customer code must both be non-null for
        // the session to count as ready.
        SessionStore session = (SessionStore) store;
        return session.memberSid != null
                && session.customerCode != null;
    }

    /**
     * 本会員かどうか
     */
    public boolean isMemberVerified() {
        if (!isSessionReady()) {
            return false;
        }
        SessionStore session = (SessionStore) store;
        // TextUtils.equals treats null as unequal to "01", so a missing member type returns false
        // without a separate null check; the value is matched exactly.
        if (!TextUtils.equals(session.memberType, "01")) {
            return false;
        }
        String memberStatus = session.memberStatus;
        if (memberStatus == null) {
            return false;
        }
        // find() accepts M or m anywhere in the status, e.g. "AM" and "xm" pass while "A" fails;
        // the pattern is compiled again on every call.
        return Pattern.compile("M", Pattern.CASE_INSENSITIVE).matcher(memberStatus).find();
    }

    /**
     * ログアウトして、すべての会員情報・状態をクリアする。
     */
    public void logout() {
        // clearSession runs first, so isSessionReady is already false before cookies and cached
        // models are reset.
        clearSession();
        // Blank values go to SessionCookies for the session id, the token pair and the customer
        // code.
        SessionCookies.setSessionId("");
        SessionCookies.setTokens("", "");
        SessionCookies.setCustomerCode("");
        CookieManager cookieManager = CookieManager.getInstance();
        String cookie;
        String domain = SessionCookies.getDomain();
        String deviceId = "";
        if (!TextUtils.isEmpty(deviceId)) {
            cookie = "device_id[os_type]=" + deviceId + ";SameSite=None;Secure";
        } else {
            cookie = "device_id[os_type]=";
        }
        // Each of the three device_id cookies is set under the domain from
        // SessionCookies.getDomain().
        cookieManager.setCookie(domain, cookie);
        deviceId = "";
        if (!TextUtils.isEmpty(deviceId)) {
            cookie = "device_id[vendor_id]=" + deviceId + ";SameSite=None;Secure";
        } else {
            cookie = "device_id[vendor_id]=";
        }
        cookieManager.setCookie(domain, cookie);
        deviceId = "";
        if (!TextUtils.isEmpty(deviceId)) {
            cookie = "device_id[advertising_id]=" + deviceId + ";SameSite=None;Secure";
        } else {
            cookie = "device_id[advertising_id]=";
        }
        cookieManager.setCookie(domain, cookie);

        // flush writes the CookieManager's in-memory cookies to persistent storage, so the reset
        // values survive a process restart.
        cookieManager.flush();
        AppState appState = MembersApplication.getSharedObjects();
        // Only these cached models are dropped; memberInfo, version, appSettings, ecaLogin and the
        // rest keep their values. Plain assignment here means setTopContents' pruning does not
        // run.
        appState.topContents = null;
        appState.categories = null;
        appState.couponSearch = null;
        appState.informationNew = null;
        appState.informationInfo = null;
        appState.informationCampaign = null;
        appState.svaPointHolding = null;
        appState.shop = null;
        // Uses the setter so the unread-change broadcast goes out, followed by the login-status
        // broadcast with false.
        appState.setUnreadModel(UnreadModel.getDefault());
        BroadcastHelper.sendLoginStatus(false);
        if (ReproFacade.tracker.enabled3 && ReproUserTracker.playServicesAvailable) {
            UcsCredential.logDebug(new Object[0]);
        }
        try (Realm realm = Realm.getDefaultInstance()) {
            // Needs a UserInfoData row: findFirst returns null when none exists, and
            // setForcedLogoutDateTime then throws after the transaction has begun. The stamp is 14
            // digits, year down to second, in the device's default time zone.
            UserInfoData user = (UserInfoData) realm.where(UserInfoData.class).findFirst();
            String dateTime = (new SimpleDateFormat("yyyyMMddHHmmss")).format(new Date());
            realm.beginTransaction();
            user.setForcedLogoutDateTime(dateTime);
            realm.commitTransaction();
        }
    }

    public void clearSession() {
        // セッションをクリアする。
        SessionStore session = (SessionStore) store;
        // Only these fields are reset; loginId, cardType, cardStatus and myshopCode keep their
        // values, so hasPendingCardRequest gives the same answer after logout.
        session.sessionId = null;
        session.jsonWebToken = null;

        session.loginSecret = null;
        session.customerCode = null;
        session.customerStatus = null;
        session.memberSid = null;
        session.memberType = null;
        session.memberStatus = null;
        session.customerType = null;
        session.birthday = null;
        // gender is an int, so it is reset to 0 rather than null.
        session.gender = 0;
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new androidx.core.view.h_2(8));
        }
    }

    /**
     * 全ての訪問履歴をクリアする。
     */
    public void clearVisitHistory() {
        // Each key is removed with its own edit and apply. Removing CouponUsedData and
        // CoinGrantDate too means getCouponUsedData returns an empty map and isCoinGrantedToday
        // returns false afterwards; the UUIDs, device token and the first-login and temporary-user
        // flags stay.
        SharedPreferences prefs = ((AppStatusStore) store).prefs;
        prefs.edit().remove("ContentVisitedList").apply();
        prefs.edit().remove("NewNewsVisitedList").apply();
        prefs.edit().remove("InfoVisitedList").apply();
        prefs.edit().remove("CampaignVisitedList").apply();
        prefs.edit().remove("InfoNewsVisitedList").apply();
        prefs.edit().remove("CouponUsedData").apply();
        prefs.edit().remove("NewsPopupVisitedList").apply();
        prefs.edit().remove("NewsPopupRequestedList").apply();
        prefs.edit().remove("NewsPopupVisitedDate").apply();
        prefs.edit().remove("CoinGrantDate").apply();
    }

    /**
     * ログイン情報を保存する。
     */
    public void saveLogin(EcaLoginModel login) {
        // ログイン情報がnullなら何もせず処理を抜ける。
        if (login == null) {
            return;
        }
        // セッション情報を保存する。
        SessionStore session = (SessionStore) store;
        // Copied values overwrite earlier ones, nulls included; memberType and customerType are
        // not set here, so isMemberVerified still sees whatever was there before.
        session.sessionId = login.getSessionId();
        session.loginId = login.getLoginId();
        session.customerCode = login.getCustomerCode();
        session.customerStatus = login.getCustomerStatus();
        session.memberSid = login.getMemberSid();
        session.memberStatus = login.getMemberStatus();
        session.cardType = login.getCardType();
        session.cardStatus = login.getCardStatus();
        session.birthday = login.getBirthday();
        // Integer.parseInt throws NumberFormatException when the gender is null or not a decimal
        // integer, e.g. "1" gives 1 but "" throws; the fields above are already written by then.
        session.gender = Integer.parseInt(login.getGender());
        UcsCredential.logDebug(new Object[0]);
        // A null token leaves the previously stored jsonWebToken in place rather than clearing it.
        if (login.getJsonWebToken() != null) {
            session.jsonWebToken = login.getJsonWebToken();
        }
        try (Realm realm = Realm.getDefaultInstance()) {
            // Persisted in a Realm transaction through ShopActionTask, which receives both the
            // session and the login model.
            realm.executeTransaction(new ShopActionTask(session, login, 0));
        }
        String sessionId = login.getSessionId();
        // Stamps the shared login time once the session is stored, then passes the session id and
        // customer code on to SessionCookies.
        MembersApplication.getSharedObjects().loginTime = DateTime.now();
        SessionCookies.setSessionId(sessionId);
        String customerCode = login.getCustomerCode();
        MembersApplication.getSharedObjects();
        DateTime.now();
        SessionCookies.setCustomerCode(customerCode);
        // The token pair is only passed on when a token is present, matching the session update
        // above.
        if (login.getJsonWebToken() != null) {
            String jsonWebToken = login.getJsonWebToken();
            String memberSid = login.getMemberSid();
            MembersApplication.getSharedObjects();
            DateTime.now();
            SessionCookies.setTokens(jsonWebToken, memberSid);
        }
    }

    public String getSessionToken() {
        // Requires the shared AppState.version to be loaded, or this throws NullPointerException.
        // With its rollback flag set the session id is returned, otherwise the JSON web token,
        // which is null if no login has supplied one.
        SessionStore session = (SessionStore) store;
        if (MembersApplication.getSharedObjects().version.getRollBackSessionID()) {
            UcsCredential.logDebug(new Object[0]);
            return session.sessionId;
        }
        UcsCredential.logDebug(new Object[0]);
        return session.jsonWebToken;
    }

    public boolean isCoinGrantedToday() {
        // DateTime.parse reads the text as ISO 8601 and throws IllegalArgumentException if it is
        // malformed. Both moments are cut to the start of their day and compared as instants, so a
        // grant at 23:50 yesterday gives false and one at 00:10 today gives true.
        String grantDate = ((AppStatusStore) store).prefs.getString("CoinGrantDate", null);
        if (grantDate == null) {
            return false;
        }
        DateTime lastGrant = DateTime.parse(grantDate)
                .withTimeAtStartOfDay();
        DateTime today = DateTime.now().withTimeAtStartOfDay();
        return lastGrant.isEqual(today);
    }

    /**
     * A missing or empty value yields a new empty HashMap that is not saved; otherwise Gson builds
     * the map with the type from StringIntegerMapToken. Each call returns a new map, so changes
     * persist only through setCouponUsedData.
     */
    public HashMap getCouponUsedData() {
        AppStatusStore status = (AppStatusStore) store;
        SharedPreferences prefs = status.prefs;
        String value = prefs.getString("CouponUsedData", null);
        HashMap result;
        if (!TextUtils.isEmpty(value)) {
            Type type = (new StringIntegerMapToken()).getType();
            result = (HashMap) status.gson
                    .fromJson(value, type);
        } else {
            result = new HashMap<>();
            return result;
        }

        return result;
    }

    /**
     * The map must be non-null. An empty map deletes the key instead of saving "{}", and the
     * getter then falls back to a new empty map.
     */
    public void setCouponUsedData(HashMap list) {
        AppStatusStore status = (AppStatusStore) store;
        SharedPreferences prefs = status.prefs;
        if (!list.isEmpty()) {
            String json = status.gson
                    .toJson(list);
            if (!TextUtils.isEmpty(json)) {
                StringFormat.store(prefs,
                        "CouponUsedData", json);
            }
        } else {
            prefs.edit().remove("CouponUsedData").apply();
        }
    }

    public void setInitialLoginCouponPopup(boolean b) {
        ((AppStatusStore) store).prefs.edit().putBoolean("InitialLoginCouponPopup", b).apply();
    }

    /**
     * 現在の端末のユーザーが一時ユーザー（仮ログインユーザー）かをチェックする。
     */
    public boolean isCurrentUserTemporary() {
        SharedPreferences prefs = ((AppStatusStore) store).prefs;
        return prefs.getBoolean("CurrentUserTemporary",
                false);
    }

    /**
     * WebView固有のUUIDを返す。保存されていない場合はアプリ固有のUUIDを返す。
     */
    public String getUuid() {
        // Prefers the WebView UUID and falls back to the app UUID; unlike getOrCreateUuidKey it
        // never creates one, so it returns null when neither key holds a non-empty value.
        SharedPreferences prefs = ((AppStatusStore) store).prefs;
        // WebView固有のIDを取得する。
        String uuid = prefs.getString("UuidWebKey", null);
        if (TextUtils.isEmpty(uuid)) {
            // とれなかった場合はアプリ固有のUUIDをセットする。
            uuid = prefs.getString("UuidKey",
                    null);
        }
        return uuid;
    }

    /**
     * 現在のアプリ固有のUUIDを取得する。もしもとれなかった場合はUUIDを作成して返す。
     *
     * @return UUID 取得もしくは作成したUUID
     */
    public String getOrCreateUuidKey() {
        SharedPreferences prefs = ((AppStatusStore) store).prefs;
        String uuidKey = prefs.getString("UuidKey", null);
        // Created only when missing or empty, then stored, so every later call returns the same
        // random version-4 UUID of 36 characters with hyphens.
        if (TextUtils.isEmpty(uuidKey)) {
            uuidKey = UUID.randomUUID().toString();
            StringFormat.store(prefs, "UuidKey",
                    uuidKey);
        }
        return uuidKey;
    }

    public String getDeviceToken() {
        // Returns null when no device token has been saved.
        return ((AppStatusStore) store).prefs.getString("DeviceToken", null);
    }

    public boolean isFirstLoginFinished() {
        SharedPreferences prefs = ((AppStatusStore) store).prefs;
        return prefs.getBoolean(
                "SavedFirstLoginFinish", false);
    }

    public void markFirstLoginFinished() {
        ((AppStatusStore) store).prefs.edit()
                .putBoolean("SavedFirstLoginFinish", true).apply();
    }

    public void setKeepLoginIdState(boolean state) {
        ((AppStatusStore) store).prefs.edit().putBoolean("KeepLoginIdState",
                state).apply();
    }

    public void setAfterAutoLogin(boolean afterAutoLogin) {
        ((AppStatusStore) store).prefs.edit()
                .putBoolean("AfterAutoLogin",
                        afterAutoLogin).apply();
    }

    public void setTfaLoginFinished(boolean finished) {
        ((AppStatusStore) store).prefs.edit().putBoolean("TfaLoginFinished", finished).apply();
    }

    /**
     * The visited-list getters share one pattern: a missing or empty preference yields a new empty
     * ArrayList that is not saved, otherwise Gson decodes the JSON using the list type of the
     * given token class. Every call returns a fresh list, so changing it alters nothing stored
     * until a setter writes it back.
     */
    public List getInfoNewsVisitedList() {
        AppStatusStore status = (AppStatusStore) store;
        SharedPreferences prefs = status.prefs;
        String list = prefs.getString(
                "InfoNewsVisitedList", null);
        List result;
        if (!TextUtils.isEmpty(list)) {
            Type type = (new MemberStringListToken()).getType();
            result = (List) status.gson
                    .fromJson(list, type);
        } else {
            result = new ArrayList();
            return result;
        }

        return result;
    }

    public List getCampaignVisitedList() {
        AppStatusStore status = (AppStatusStore) store;
        SharedPreferences prefs = status.prefs;
        String list = prefs.getString(
                "CampaignVisitedList", null);
        List result;
        if (!TextUtils.isEmpty(list)) {
            Type type = (new PrefectureStringListToken()).getType();
            result = (List) status.gson
                    .fromJson(list, type);
        } else {
            result = new ArrayList();
            return result;
        }

        return result;
    }

    public List getInfoVisitedList() {
        AppStatusStore status = (AppStatusStore) store;
        SharedPreferences prefs = status.prefs;
        String list = prefs.getString("InfoVisitedList",
                null);
        List result;
        if (!TextUtils.isEmpty(list)) {
            Type type = (new RegionStringListToken()).getType();
            result = (List) status.gson
                    .fromJson(list, type);
        } else {
            result = new ArrayList();
            return result;
        }

        return result;
    }

    public List getNewNewsVisitedList() {
        AppStatusStore status = (AppStatusStore) store;
        SharedPreferences prefs = status.prefs;
        String list = prefs.getString(
                "NewNewsVisitedList", null);
        List result;
        if (!TextUtils.isEmpty(list)) {
            Type type = (new SessionStringListToken()).getType();
            result = (List) status.gson
                    .fromJson(list,
                            type);
        } else {
            result = new ArrayList();
            return result;
        }

        return result;
    }

    public List getNewsPopupVisitedList() {
        AppStatusStore status = (AppStatusStore) store;
        SharedPreferences prefs = status.prefs;
        String list = prefs.getString(
                "NewsPopupVisitedList", null);
        List result;
        if (!TextUtils.isEmpty(list)) {
            Type type = (new ShopStringListToken()).getType();
            result = (List) status.gson
                    .fromJson(list,
                            type);
        } else {
            result = new ArrayList();
            return result;
        }

        return result;
    }

    public List getNewsPopupRequesetList() {
        AppStatusStore status = (AppStatusStore) store;
        SharedPreferences prefs = status.prefs;
        String list = prefs.getString(
                "NewsPopupRequestedList", null);
        List result;
        if (!TextUtils.isEmpty(list)) {
            Type type = (new StoreStringListToken()).getType();
            result = (List) status.gson
                    .fromJson(list,
                            type);
        } else {
            result = new ArrayList();
            return result;
        }

        return result;
    }

    /**
     * The list setters share one pattern: a non-empty list is written as JSON through
     * StringFormat.store, and an empty list removes the key so the getter returns a new empty
     * list. The list must be non-null.
     */
    public void setInfoVisitedList(List list) {
        AppStatusStore status = (AppStatusStore) store;
        SharedPreferences prefs = status.prefs;
        if (!list.isEmpty()) {
            String json = status.gson
                    .toJson(list);
            if (!TextUtils.isEmpty(json)) {
                StringFormat.store(prefs,
                        "InfoVisitedList", json);
            }
        } else {
            prefs.edit().remove("InfoVisitedList").apply();
        }
    }

    public List getContentVisitedList() {
        AppStatusStore status = (AppStatusStore) store;
        SharedPreferences prefs = status.prefs;
        String list = prefs.getString(
                "ContentVisitedList", null);
        List result;
        if (!TextUtils.isEmpty(list)) {
            Type type = (new CartStringListToken()).getType();
            result = (List) status.gson
                    .fromJson(list, type);
        } else {
            result = new ArrayList();
            return result;
        }

        return result;
    }

    public void setContentVisitedList(List list) {
        AppStatusStore status = (AppStatusStore) store;
        SharedPreferences prefs = status.prefs;
        if (!list.isEmpty()) {
            String json = status.gson
                    .toJson(list);
            if (!TextUtils.isEmpty(json)) {
                StringFormat.store(prefs,
                        "ContentVisitedList", json);
            }
        } else {
            prefs.edit().remove("ContentVisitedList").apply();
        }
    }

    public void setNewNewsVisitedList(List list) {
        AppStatusStore status = (AppStatusStore) store;
        SharedPreferences prefs = status.prefs;
        if (!list.isEmpty()) {
            String json = status.gson
                    .toJson(list);
            if (!TextUtils.isEmpty(json)) {
                StringFormat.store(prefs,
                        "NewNewsVisitedList", json);
            }
        } else {
            prefs.edit().remove("NewNewsVisitedList").apply();
        }
    }

    /**
     * Unlike the other setters, null removes the key and an empty list is ignored, leaving the
     * stored list as it was.
     */
    public void setNewsPopupRequestedList(List list) {
        AppStatusStore status = (AppStatusStore) store;
        SharedPreferences prefs = status.prefs;
        if (list == null) {
            prefs.edit().remove("NewsPopupRequestedList")
                    .apply();
        } else if (!list.isEmpty()) {
            String json = status.gson
                    .toJson(list);
            if (!TextUtils.isEmpty(json)) {
                StringFormat.store(prefs,
                        "NewsPopupRequestedList", json);
            }
        }
    }

    public void addContentVisited(String no) {
        // Reads the list twice, once to check and once for a copy to change, so no number is
        // stored twice; e.g. stored [A] with no = B saves [A, B], while no = A leaves it as is.
        if (!getContentVisitedList().contains(no)) {
            List list;
            (list = getContentVisitedList()).add(no);
            setContentVisitedList(list);
        }
    }

    public void addInfoNewsVisited(String target) {
        // Same check-then-add as addContentVisited, with the JSON write done inline on the
        // InfoNewsVisitedList key.
        if (!getInfoNewsVisitedList().contains(target)) {
            List list;
            (list = getInfoNewsVisitedList()).add(target);
            AppStatusStore status = (AppStatusStore) store;
            SharedPreferences prefs = status.prefs;
            if (!list.isEmpty()) {
                String json = status.gson
                        .toJson(list);
                if (!TextUtils.isEmpty(json)) {
                    StringFormat.store(prefs,
                            "InfoNewsVisitedList", json);
                }
            } else {
                prefs.edit().remove("InfoNewsVisitedList").apply();
            }
        }
    }

    public void addInfoVisited(String no) {
        if (!getInfoVisitedList().contains(no)) {
            List list;
            (list = getInfoVisitedList()).add(no);
            setInfoVisitedList(list);
        }
    }

    /**
     * マイショップコードを保存する。
     */
    public void setMyShopCode(String no) {
        ((SessionStore) store).myshopCode = no;
        // The code is kept both in memory and in the database.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new UserDataUpdater(no, 0));
        }
    }

    /**
     * ログイン中かどうか（セッション情報が揃っているか）
     */
    public boolean isLoggedIn() {
        // Same as isSessionReady on this instance, so the store must be a SessionStore.
        return isSessionReady();
    }

    /**
     * 設定ストアが読み込まれているかどうか
     */
    public boolean isReady() {
        // Only checks that a backing object is set, not which kind it is.
        return store != null;
    }

    /**
     * 現在の端末のユーザーを一時ユーザー（仮ログインユーザー）として登録する。
     */
    public void registerTemporaryUser() {
        ((AppStatusStore) store).prefs.edit().putBoolean("CurrentUserTemporary", true).apply();
    }

    /**
     * 会員アカウントに連携済み（ログイン中）かどうか
     */
    public boolean isLinked() {
        // Asks the application's userSession instead of this instance, so it works on a
        // preference-backed instance without casting its store.
        return MembersApplication.instance.userSession.isSessionReady();
    }

    /**
     * The login state kept in the preferences: the two-factor login counts as finished or not.
     */
    public void setLoggedIn(boolean loggedIn) {
        setTfaLoginFinished(loggedIn);
    }

    /**
     * The member card shows its dividers for a temporary user.
     */
    public boolean shouldShowDivider() {
        return isCurrentUserTemporary();
    }

    /**
     * A temporary user's card is restricted: its menu leads to the temporary membership screen.
     */
    public boolean isCardRestricted() {
        return isCurrentUserTemporary();
    }

    /**
     * 会員カードが未登録かどうか（カードステータスがない）
     */
    public boolean hasPendingCardRequest() {
        // True when cardStatus is null or empty; saveLogin sets it from the login model and
        // clearSession leaves it.
        return TextUtils.isEmpty(((SessionStore) store).cardStatus);
    }

}
