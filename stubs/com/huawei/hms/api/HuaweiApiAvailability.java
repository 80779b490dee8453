/*
 * Stand-in for com.huawei.hms.api.HuaweiApiAvailability of HMS Core (base), which no registry
 * serves. HUAWEI Mobile Services are not on this host, so it answers "service missing" (1), which
 * the user cannot resolve; a test may set another answer with setResultForTest.
 */
package com.huawei.hms.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class HuaweiApiAvailability {
    public static final int SERVICE_MISSING = 1;

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();
    private static volatile int result = SERVICE_MISSING;

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    /** For tests: the answer isHuaweiMobileServicesAvailable gives from now on (0 is available). */
    public static void setResultForTest(int resultCode) {
        result = resultCode;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return result;
    }

    public boolean isUserResolvableError(int errorCode) {
        return false;
    }

    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("HUAWEI Mobile Services are not available (" + errorCode + ")")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
