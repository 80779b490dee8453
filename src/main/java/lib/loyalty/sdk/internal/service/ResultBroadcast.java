package lib.loyalty.sdk.internal.service;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import pointsdk.core.sdk.PointSdk;

/**
 * A result the SDK's services announce inside the app: the action, with the result code and,
 * for downloads, a count.
 */
public class ResultBroadcast {

    public static final String EXTRA_RESULT = "ResultBroadcast_001";
    public static final String EXTRA_COUNT = "ResultBroadcast_002";

    public final Intent intent;

    public ResultBroadcast(String action) {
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
