/*
 * Stand-in for com.huawei.hms.analytics.HiAnalytics of HUAWEI Analytics Kit, which no registry
 * serves: it hands out one instance that records nothing.
 */
package com.huawei.hms.analytics;

import android.content.Context;

public final class HiAnalytics {
    private static final HiAnalyticsInstance INSTANCE = new HiAnalyticsInstance();

    private HiAnalytics() {
    }

    public static HiAnalyticsInstance getInstance(Context context) {
        return INSTANCE;
    }
}
