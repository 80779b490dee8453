/*
 * Sends Adjust events, using event tokens read from string resources through the application
 * context. setTrackingEnabled turns the SDK on or off, and both track methods do nothing while it
 * is off.
 */
package app.callbacks;

import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class AdjustHelper
{
    public static final AnalyticsTracker tracker;
    
    static {
        tracker = new AnalyticsTracker();
    }
    
    public static void setTrackingEnabled(final boolean enabled) {
        // The SDK is enabled only when the flag is true and the token literal is non-empty. With
        // the literal shown, the result simply follows the flag.
        Adjust.setEnabled(enabled && !TextUtils.isEmpty((CharSequence)"YOUR_ADJUST_APP_TOKEN"));
    }
    
    public static void trackEvent(final int eventRes) {
        if (Adjust.isEnabled()) {
            // The resource id is resolved to its string, and that string is the event token.
            Adjust.trackEvent(new AdjustEvent(MembersApplication.instance.getApplicationContext().getString(eventRes)));
        }
    }
    
    public static void trackEventWithParams(final HashMap hashMap) {
        if (Adjust.isEnabled()) {
            // Always reports the home event token. Each map entry becomes a callback parameter, so
            // keys and values must be Strings or the casts throw.
            final AdjustEvent adjustEvent = new AdjustEvent(MembersApplication.instance.getApplicationContext().getString(R.string.adjust_home));
            for (final Map.Entry entry : (Set<Map.Entry>)hashMap.entrySet()) {
                adjustEvent.addCallbackParameter((String)entry.getKey(), (String)entry.getValue());
            }
            Adjust.trackEvent(adjustEvent);
        }
    }
}
