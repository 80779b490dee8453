package app.analytics;

import android.os.Bundle;

/**
 * The analytics backend events go to: Firebase (SelectContentLogger) or Huawei
 * (HmsAnalyticsTracker), chosen at start-up.
 */
public abstract class AnalyticsBase {

    /** The name general events are logged under. */
    public abstract String getEventName();

    public abstract void logEvent(String name, Bundle params);

    /** Follows the user's tracking consent. */
    public abstract void setCollectionEnabled(boolean enabled);
}
