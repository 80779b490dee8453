/*
 * Stand-in for the event reporter of the HUAWEI location SDK (a minified class; Huawei's own name
 * for it is not public). It records nothing.
 */
package com.huawei.location.lite.common.report;

public final class ReportTracker {
    private static final ReportTracker INSTANCE = new ReportTracker();

    private ReportTracker() {
    }

    public static ReportTracker getInstance() {
        return INSTANCE;
    }

    public void onEvent(int type, String eventId, Object fields) {
    }
}
