package lib.point.core.internal.service;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import pointsdk.core.sdk.PointSdk;

/**
 * An update the point download service announces inside the app.
 */
public class BroadcastSender {

    public static final String EXTRA_UPDATE_TYPE = "BroadcastSender_001";

    public final Intent intent;

    public BroadcastSender(String action) {
        this.intent = new Intent(action);
    }

    /** Sent through the SDK's context; without an initialised SDK there is nobody to tell. */
    public void send() {
        PointSdk sdk = PointSdk.instance;
        if (sdk != null) {
            LocalBroadcastManager.getInstance(sdk.getContext()).sendBroadcast(intent);
        }
    }
}
