/*
 * Sends one analytics event, labelled by a string resource, when the screen result callback fires
 * with the ids sid and mdid. The first constructor fixes mode 0 and keeps a screen name; the
 * second takes any mode and an activity but no screen name.
 */
package com.google.android.material.sidesheet;

import android.app.Activity;
import android.content.Context;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.sharedobjects.UserDataUpdater;

import app.callbacks.Analytics;
import app.callbacks.ScreenName;
import app.callbacks.ScreenResultCallback;

/**
 * The app's analytics events for a string resource. Mode 0: a page was opened (resId its label,
 * with the page's screen name). Mode 1: a screen was shown (resId its name).
 */
public final class b_2 implements ScreenResultCallback {
    public final int mode;
    public final int resId;
    public final ScreenName screenName;
    public final Activity activity;

    public b_2(int resId, ScreenName screenName) {
        this.mode = 0;
        this.resId = resId;
        this.screenName = screenName;
        this.activity = null;
    }

    public b_2(int resId, int mode, Activity activity) {
        this.mode = mode;
        this.resId = resId;
        this.screenName = null;
        this.activity = activity;
    }

    @Override
    public void sendEvent(String sid, String mdid) {
        switch (mode) {
            case 1:
                // The label is resolved through the activity, so this branch needs the second
                // constructor; UserDataUpdater gets no first argument and sends the event itself.
                new UserDataUpdater(null, activity.getString(resId)).sendEvent(sid, mdid);
                break;
            // Every mode other than 1 lands here, including the first constructor's 0; the
            // application context resolves the category, action and label, so no activity is
            // needed.
            default: {
                Context context = MembersApplication.instance.getApplicationContext();
                Analytics.eventParams.sendEvent(context.getString(R.string.category_interaction),
                        context.getString(R.string.interaction_open), context.getString(resId), screenName, sid, mdid, null);
                break;
            }
        }
    }
}
