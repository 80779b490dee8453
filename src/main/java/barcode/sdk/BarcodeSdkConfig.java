/*
 * Mutable settings for building a BarcodeSdkImpl; a null request queue makes the SDK create its
 * own, and testMode selects staging.
 */
package barcode.sdk;

import com.android.volley.RequestQueue;

import android.content.Context;


public final class BarcodeSdkConfig {

    public final Context context;
    public String appId;
    public String domain;
    public String appKey;
    public RequestQueue requestQueue = null;
    public boolean testMode = false;

    public BarcodeSdkConfig(Context context) {
        // Only the application context is kept, so an Activity passed in is not held by this
        // field.
        this.context = context.getApplicationContext();
    }
}
