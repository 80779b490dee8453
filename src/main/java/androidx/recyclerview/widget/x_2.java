package androidx.recyclerview.widget;

import android.graphics.Typeface;
import android.util.Log;

import androidx.core.provider.FontsContractCompat;

import org.json.JSONException;
import org.json.JSONObject;

import jp.co.valvilio.sdtd.analytics.AnalyticsManager2;

/**
 * The app's numbered tasks with a value. Mode 1 hands a loaded typeface to its font request
 * callback; mode 5 stores one analytics event (JSON) on the tracker's executor, which then sends
 * the stored events.
 */
public final class x_2 implements Runnable {
    public final int mode;
    public final Object target;
    public final Object value;

    public x_2(Object target, Object value, int mode) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    public x_2(Object target, int mode, Object value, boolean unused) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (mode) {
            case 1:
                ((FontsContractCompat.FontRequestCallback) target).onTypefaceRetrieved((Typeface) value);
                break;
            default: {
                AnalyticsManager2 tracker = (AnalyticsManager2) target;
                try {
                    tracker.saveEvent(new JSONObject((String) value));
                } catch (JSONException e) {
                    Log.e("AnalyticsManager", "event is not JSON", e);
                }
                break;
            }
        }
    }
}
