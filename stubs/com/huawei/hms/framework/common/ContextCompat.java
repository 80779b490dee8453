/*
 * Stand-in for com.huawei.hms.framework.common.ContextCompat of the HMS network framework, which
 * no registry serves: receiver registration that logs and swallows a failure instead of throwing.
 * The app's receivers take its own broadcasts, so from API 33 they are registered not exported.
 */
package com.huawei.hms.framework.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

public final class ContextCompat {
    private static final String TAG = "ContextCompat";

    private ContextCompat() {
    }

    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (context == null) {
            return null;
        }
        try {
            if (Build.VERSION.SDK_INT >= 33) {
                return context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            }
            return context.registerReceiver(receiver, filter);
        } catch (RuntimeException e) {
            Log.e(TAG, "registerReceiver failed", e);
            return null;
        }
    }

    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        if (context == null) {
            return;
        }
        try {
            context.unregisterReceiver(receiver);
        } catch (RuntimeException e) {
            Log.e(TAG, "unregisterReceiver failed", e);
        }
    }
}
