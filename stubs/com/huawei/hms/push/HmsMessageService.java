/*
 * Stand-in for com.huawei.hms.push.HmsMessageService of HUAWEI Push Kit, which no registry serves:
 * the service the app extends to receive pushes and new tokens. Nothing delivers HMS pushes on
 * this host; the callbacks do nothing unless overridden.
 */
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
