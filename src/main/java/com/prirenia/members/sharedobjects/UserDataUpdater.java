/*
 * Pairs one string value with an integer kind to serve as a Realm transaction, an analytics event
 * sender and a visited-item recorder. execute writes the value into one field of the first stored
 * UserInfoData. sendEvent logs a view-item event named by the value, except kind 5, which builds a
 * push event carrying the user's gender, age group, member type and shop code read from the
 * session store. markVisited adds the value to the preference visited lists and always reports
 * TRUE to the emitter. Which field, event or list is used depends only on kind.
 */
package com.prirenia.members.sharedobjects;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import io.reactivex.SingleEmitter;
import app.callbacks.Analytics;
import app.callbacks.EventParams;
import app.callbacks.ScreenResultCallback;
import app.handlers.UcsCredential;
import com.prirenia.members.models.common.UserInfoData;

import io.realm.Realm;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stores user info values, sends analytics events and records visited info, selected by {@code kind}.
 */
public final class UserDataUpdater implements Realm.Transaction, ScreenResultCallback {

    public final int kind;
    /**
     * Its meaning follows kind: it may be a shop code, SSO token, customer code, session id, event
     * id or info id.
     */
    public final String value;

    public UserDataUpdater(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Always uses kind 6, which matches no case in any switch and so takes every method's default
     * branch.
     */
    public UserDataUpdater(FragmentActivity activity, String value) {
        this.kind = 6;
        this.value = value;
    }

    @Override
    public void sendEvent(String sessionId, String messageType) {
        // Kind 5 sends the push custom-dimensions event, and any other kind logs a view-item event
        // with value as the item name.
        switch(this.kind) {
            case 5:
                // push event with the user's custom dimensions
                handleNotification(this.value, sessionId, messageType);
                return;
        }
        // send event
        String eventId = this.value;
        EventParams eventParams = Analytics.eventParams;

        Bundle bundle = new Bundle();
        // SID and MDID are added only when non-null, so absent values are left out of the bundle
        // instead of being stored as null.
        if (sessionId != null) {
            bundle.putString("SID", sessionId);
        }
        if (messageType != null) {
            bundle.putString("MDID", messageType);
        }
        bundle.putString(eventParams.itemCategoryKey, eventParams.screenKey);
        bundle.putString(eventParams.itemNameKey, eventId);

        eventParams.analytics.logEvent(eventParams.viewItemEvent, bundle);
    }

    public void markVisited(SingleEmitter resultCallback) {
        String infoNewsId = this.value;
        AppStateStore store;
        // Kinds 4 and 7 and the default branch do the same work. Every branch adds the id to both
        // visited lists and emits TRUE, and none emits an error.
        switch(this.kind) {
            case 4:
                store = MembersApplication.instance.preferences;
                store.addInfoVisited(infoNewsId);
                store.addInfoNewsVisited(infoNewsId);
                resultCallback.onSuccess(Boolean.TRUE);
                return;
            case 7:
                store = MembersApplication.instance.preferences;
                store.addInfoVisited(infoNewsId);
                store.addInfoNewsVisited(infoNewsId);
                resultCallback.onSuccess(Boolean.TRUE);
                return;
            case 8:
                store = MembersApplication.instance.preferences;
                store.addInfoVisited(infoNewsId);
                store.addInfoNewsVisited(infoNewsId);
                // A new-information (news) number is also what the news list reads as visited.
                java.util.List newsVisited = store.getNewNewsVisitedList();
                newsVisited.add(infoNewsId);
                store.setNewNewsVisitedList(newsVisited);
                resultCallback.onSuccess(Boolean.TRUE);
                return;
        }
        store = MembersApplication.instance.preferences;
        store.addInfoVisited(infoNewsId);
        store.addInfoNewsVisited(infoNewsId);
        Boolean successValue = Boolean.TRUE;
        resultCallback.onSuccess(successValue);
    }

    @Override
    public void execute(Realm realm) {
        // Kinds 0, 1 and 2 set the shop code, SSO token and customer code, and any other kind sets
        // the session id on the same first UserInfoData row.
        switch(this.kind) {
            case 0:
                ((UserInfoData)realm.where(UserInfoData.class).findFirst()).setMyshopCode(this.value);
                return;
            case 1:
                ((UserInfoData)realm.where(UserInfoData.class).findFirst()).setSsoToken(this.value);
                return;
            case 2:
                ((UserInfoData)realm.where(UserInfoData.class).findFirst()).setCustomerCode(this.value);
                return;
        }
        UserInfoData userInfoData = (UserInfoData)realm.where(UserInfoData.class).findFirst();
        String sessionIdValue = this.value;
        userInfoData.setSessionId(sessionIdValue);
    }


    private void handleNotification(String eventId, String sessionId, String messageType) {
        EventParams eventParams = Analytics.eventParams;

        AppStateStore appState =
                MembersApplication.instance.userSession;

        SessionStore sessionState =
                (SessionStore) appState.store;

        // Gender codes 1, 2 and 9 pass through as strings, and any other value becomes "99".
        String gender = "1";
        int genderValue = sessionState.gender;
        if (genderValue != 1) {
            if (genderValue != 2) {
                if (genderValue != 9) {
                    gender = "99";
                } else {
                    gender = "9";
                }
            } else {
                gender = "2";
            }
        }

        // Stays "99" when the birthday is empty or the computed age is not positive.
        String ageGroup = "99";
        String birthday = sessionState.birthday;

        if (!TextUtils.isEmpty(birthday)) {
            MembersApplication application =
                    MembersApplication.instance;

            Context context =
                    application.getApplicationContext();

            // The age arithmetic below works on digit strings read as year*10000+month*100+day, so
            // the whole-year difference lands in the ten-thousands place.
            String pattern = context.getResources().getString(R.string.format_date_yyyymmdd);

            DateFormat dateFormat =
                    new SimpleDateFormat(pattern, Locale.getDefault());

            int age;

            try {
                if (TextUtils.isEmpty(birthday)) {
                    age = -1;
                } else {
                    // The parse result is discarded and only validates the format, so a birthday
                    // that does not parse jumps to the catch and gets age -1.
                    dateFormat.parse(birthday);

                    // A birthday that parses as a date but is not an int throws
                    // NumberFormatException, which also yields age -1.
                    int birthdayValue =
                            Integer.parseInt(birthday);

                    int currentDateValue =
                            Integer.parseInt(dateFormat.format(new Date()));

                    // Integer division drops the month-and-day digits: a difference of 339786
                    // gives age 33, and a birthday later in the year than today lowers the
                    // difference below the next multiple of 10000.
                    age = (currentDateValue - birthdayValue) / 10000;
                }
            } catch (ParseException | NumberFormatException e) {
                age = -1;
            }

            if (age > 0) {
                // Maps age to its decade: 1 to 9 gives "0", 33 gives "3", and 80 or more gives
                // "8".
                switch (age / 10) {
                    case 0:
                        ageGroup = "0";
                        break;
                    case 1:
                        ageGroup = "1";
                        break;
                    case 2:
                        ageGroup = "2";
                        break;
                    case 3:
                        ageGroup = "3";
                        break;
                    case 4:
                        ageGroup = "4";
                        break;
                    case 5:
                        ageGroup = "5";
                        break;
                    case 6:
                        ageGroup = "6";
                        break;
                    case 7:
                        ageGroup = "7";
                        break;
                    default:
                        ageGroup = "8";
                        break;
                }
            }
        }

        // Member types "01" to "04" pass through unchanged, and anything else, including null,
        // stays "99".
        String deviceType = "99";
        sessionState = (SessionStore) appState.store;
        if ("01".equals(sessionState.memberType)) {
            deviceType = "01";
        } else if ("02".equals(sessionState.memberType)) {
            deviceType = "02";
        } else if ("03".equals(sessionState.memberType)) {
            deviceType = "03";
        } else if ("04".equals(sessionState.memberType)) {
            deviceType = "04";
        }

        // A null shop code becomes "E0001", and when the member type is unrecognised the shop is
        // reported as "E0002" whatever the shop code is.
        String cardType = sessionState.myshopCode == null ? "E0001" : sessionState.myshopCode;
        String myShop = cardType;
        if (TextUtils.equals(deviceType, "99")) {
            myShop = "E0002";
        }

        // Logs the five dimension values before they are sent.
        Object[] argsBuffer = {eventId, gender, ageGroup, deviceType, myShop};
        UcsCredential.logDebug(argsBuffer);

        Context context = MembersApplication.instance.getApplicationContext();

        try {
            Bundle bundle = new Bundle();

            if (sessionId != null) {
                bundle.putString("SID", sessionId);
            }

            if (messageType != null) {
                bundle.putString("MDID", messageType);
            }

            // Category and action strings come from resources, and the event value is always 0.
            bundle.putString(eventParams.categoryKey, context.getString(R.string.category_send));
            bundle.putString(eventParams.actionKey, context.getString(R.string.send_push_custom_dimensions));
            bundle.putInt(eventParams.valueKey, 0);
            // eventId must be a numeric string, or NumberFormatException skips logEvent and the
            // catch runs instead. gender and ageGroup are always numeric by construction.
            int pushIdValue = Integer.valueOf(eventId);
            bundle.putInt(eventParams.pushIdKey, pushIdValue);

            int genderCode = Integer.valueOf(gender);
            bundle.putInt(eventParams.genderKey, genderCode);

            int ageValue = Integer.valueOf(ageGroup);
            bundle.putInt(eventParams.ageKey, ageValue);

            bundle.putString(eventParams.cardTypeKey, deviceType);
            bundle.putString(eventParams.myStoreKey, myShop);

            eventParams.analytics.logEvent(eventParams.pushEventKey, bundle);
        } catch (NumberFormatException e) {
            Object[] exArgs = new Object[0];
            // On a non-numeric id the push event is dropped and only a fatal log with no arguments
            // is written.
            UcsCredential.logFatal(exArgs);
        }
    }
}
