/*
 * Forwards analytics calls to an HMS HiAnalyticsInstance, which must be set before use.
 * setCollectionEnabled toggles collection, logEvent passes the name and bundle unchanged, and the
 * event name is a fixed string.
 */
package scan;

import android.os.Bundle;

import com.huawei.hms.analytics.HiAnalyticsInstance;

import app.analytics.AnalyticsBase;

public final class HmsAnalyticsTracker extends AnalyticsBase {
    public HiAnalyticsInstance analytics;

    @Override
    public final void setCollectionEnabled(boolean enabled) {
        analytics.setAnalyticsEnabled(enabled);
    }

    @Override
    public final void logEvent(String name, Bundle params)
    {
        analytics.onEvent(name, params);
    }

    @Override
    public final String getEventName()
    {
        return "$ViewContent";
    }
}
