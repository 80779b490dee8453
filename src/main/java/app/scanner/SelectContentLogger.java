/*
 * Supplies the event name select_content and forwards logged events and the collection switch to
 * FirebaseAnalytics. The analytics field must be assigned before either method runs, because
 * neither checks it for null.
 */
package app.scanner;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.AnalyticsBase;

public final class SelectContentLogger extends AnalyticsBase {
    public FirebaseAnalytics analytics;

    @Override
    public final String getEventName() {
        return "select_content";
    }

    @Override
    public final void logEvent(String str, Bundle bundle) {
        this.analytics.logEvent(str, bundle);
    }

    @Override
    public final void setCollectionEnabled(boolean z) {
        this.analytics.setAnalyticsCollectionEnabled(z);
    }
}
