package com.google.firebase.heartbeatinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * The app's receiver registration for newer Android versions: its receivers take only the app's
 * own broadcasts, so they are registered as not exported.
 */
public final class b_2 {

    private b_2() {
    }

    public static void m(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
