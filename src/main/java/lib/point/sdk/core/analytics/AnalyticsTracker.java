package lib.point.sdk.core.analytics;

import android.util.Log;

import common.sdklog.SdkLog;

/**
 * The d POINT SDK's screen and tap events (category, action, label). This build sends them to
 * no analytics service; each event is written to the SDK debug log.
 */
public final class AnalyticsTracker {

    private AnalyticsTracker() {
    }

    /** nonInteraction marks events that are no tap of the user. */
    public static void sendEvent(String category, String action, String label, boolean nonInteraction) {
        SdkLog.println(Log.DEBUG, "AnalyticsTracker", "event " + category + "/" + action + "/" + label
                + (nonInteraction ? " (non-interaction)" : ""));
    }
}
