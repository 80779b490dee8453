package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.Context;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;

import java.util.Map;

import app.callbacks.Analytics;
import app.callbacks.ScreenName;
import app.callbacks.ScreenResultCallback;

/**
 * The app's analytics event for a page opened from a content (resId its label), with the page's
 * screen name and the content's parameters.
 */
public final class c_2 implements ScreenResultCallback {
    public final int resId;
    public final ScreenName screenName;
    public final Map params;

    public c_2(int resId, ScreenName screenName, Map params) {
        this.resId = resId;
        this.screenName = screenName;
        this.params = params;
    }

    @Override
    public void sendEvent(String sid, String mdid) {
        Context context = MembersApplication.instance.getApplicationContext();
        Analytics.eventParams.sendEvent(context.getString(R.string.category_interaction),
                context.getString(R.string.interaction_open), context.getString(resId), screenName, sid, mdid, params);
    }
}
