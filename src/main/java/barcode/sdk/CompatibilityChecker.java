/*
 * Starts the compatibility request for a barcode view and reports the compatibility status that
 * CompatibilityCallback caches.
 */
package barcode.sdk;

import com.android.volley.Request;

import android.content.Context;

import app.pointcard.barcode.BarcodeFragment;


public final class CompatibilityChecker {

    public final Context context;

    public BarcodeFragment view;

    public final Request check(BarcodeFragment view) {
        // The view is kept so the callback can update it when the response arrives.
        this.view = view;
        return BarcodeSdkStub.instance.requestCompatibility(new CompatibilityCallback(this), new CompatibilityCallback(this));
    }

    public CompatibilityChecker(Context context) {
        this.context = context;
    }

    public final int getCachedStatus() {
        Context context = this.context;
        // a cached status is trusted for one day
        if (context.getSharedPreferences(context.getPackageName(), 0).getLong("rpc.barcode.dc.time", 0L) + 86400000L <= System.currentTimeMillis()) {
            // -1 means no usable cache, either never stored or stored at least 86,400,000 ms ago;
            // a stored time of 0 has always expired.
            return -1;
        } else {
            // -1 is also returned when the status key is absent.
            return context.getSharedPreferences(context.getPackageName(), 0).getInt("rpc.barcode.dc.status", -1);
        }
    }
}
