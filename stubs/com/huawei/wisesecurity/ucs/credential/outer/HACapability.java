/*
 * Stand-in for com.huawei.wisesecurity.ucs.credential.outer.HACapability of HUAWEI UCS: the event
 * reporting the app lends UCS, with the report type the app's UcsCredential takes.
 */
package com.huawei.wisesecurity.ucs.credential.outer;

import android.content.Context;

import app.report.EventReport;

public interface HACapability {
    void onEvent(Context context, String eventId, EventReport report);
}
