/*
 * Stand-in for io.repro.android.Repro of the Repro SDK, which no registry serves, with the members
 * the app calls. It sends nothing anywhere. Of the push checks it does the part the app relies on:
 * every push is one for the app to handle, and a push marked received is then reported as already
 * received (kept in memory for the life of the process).
 */
package io.repro.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class Repro {
    private static final Set<Map<?, ?>> receivedPushes = new HashSet<>();

    private Repro() {
    }

    public static void setup(Application application, String token) {
    }

    public static void disableInAppMessagesOnForegroundTransition() {
    }

    public static void enableInAppMessagesOnForegroundTransition(Activity activity) {
    }

    public static void enablePushNotification() {
    }

    public static void setPushRegistrationID(String registrationId) {
    }

    public static void optIn(boolean endUserOptedIn) {
    }

    public static void setUserID(String userId) {
    }

    public static void setStringUserProfile(String key, String value) {
    }

    public static void setIntUserProfile(String key, int value) {
    }

    public static void track(String eventName, Map<String, Object> properties) {
    }

    public static boolean applicationShouldHandlePushNotification(Context context, Map<String, String> data) {
        return true;
    }

    public static synchronized boolean isAlreadyReceivedPushNotification(Context context, Map<String, String> data) {
        return receivedPushes.contains(data);
    }

    public static synchronized void markPushNotificationReceived(Context context, Map<String, String> data) {
        receivedPushes.add(new java.util.HashMap<>(data));
    }
}
