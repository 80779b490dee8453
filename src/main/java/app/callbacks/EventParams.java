/*
 * Assembles one analytics Bundle from category, action, label, an optional screen name, member
 * identifiers and extra string parameters, then logs it through the AnalyticsBase held in
 * analytics. The key names are plain fields filled in by the static block in Analytics. They and
 * analytics must be set before sendEvent is called.
 */
package app.callbacks;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

import app.analytics.AnalyticsBase;

public final class EventParams extends TrackerBase
{
    public String itemCategoryKey;
    public String itemNameKey;
    public String viewItemEvent;
    public String screenKey;
    public String categoryKey;
    public String actionKey;
    public String labelKey;
    public String valueKey;
    public String pushIdKey;
    public String genderKey;
    public String ageKey;
    public String cardTypeKey;
    public String myStoreKey;
    public String pushEventKey;
    public boolean enabled2;
    public AnalyticsBase analytics;
    
    public final void sendEvent(final String category, final String action, String label, final ScreenName screen, final String sid, final String mdid, final Map params) {
        // label must be non-null; an empty label is sent as "-".
        if (label.length() == 0) {
            label = "-";
        }
        final Bundle bundle = new Bundle();
        if (sid != null) {
            bundle.putString("SID", sid);
        }
        if (mdid != null) {
            bundle.putString("MDID", mdid);
        }
        if (screen != null) {
            final String name = screen.getScreenName();
            String trimmed;
            if (name == null) {
                trimmed = null;
            }
            else {
                // Names longer than 100 characters are cut to their first 100, so a 150-character
                // name keeps characters 0 to 99.
                trimmed = name.substring(0, Math.min(name.length(), 100));
            }
            // First-party screens carry their name plus a per-instance UUID. Other text screens go
            // under tap_outbound, and any other ScreenName adds nothing.
            if (screen instanceof UuidScreenName && trimmed != null) {
                bundle.putString("screen_name", trimmed);
                bundle.putString("uuid", ((UuidScreenName)screen).uuid.toString());
            }
            else if (screen instanceof TextScreenName && trimmed != null) {
                bundle.putString("tap_outbound", trimmed);
            }
        }
        // Extra parameters go in first, so an entry whose key equals one of the four fixed keys
        // below is overwritten by them.
        if (params != null) {
            for (final Map.Entry entry : (Set<Map.Entry>)params.entrySet()) {
                bundle.putString((String)entry.getKey(), (String)entry.getValue());
            }
        }
        bundle.putString(this.categoryKey, category);
        bundle.putString(this.actionKey, action);
        bundle.putString(this.labelKey, label);
        // The value parameter is always 0.
        bundle.putInt(this.valueKey, 0);
        final AnalyticsBase analytics = this.analytics;
        analytics.logEvent(analytics.getEventName(), bundle);
    }
}
