/*
 * Stand-in for com.huawei.hms.analytics.HiAnalyticsInstance of HUAWEI Analytics Kit, which no
 * registry serves. It records nothing.
 */
package com.huawei.hms.analytics;

import android.os.Bundle;

public class HiAnalyticsInstance {
    HiAnalyticsInstance() {
    }

    public void setAnalyticsEnabled(boolean enabled) {
    }

    public void onEvent(String eventId, Bundle params) {
    }
}
