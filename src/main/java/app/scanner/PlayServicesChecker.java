/*
 * Reports whether Google Play services are usable on the device. Any non-zero result returns
 * false, and the library's error dialog is shown first only when the user can resolve that error.
 */
package app.scanner;

import android.app.Activity;

import com.google.android.gms.common.GoogleApiAvailability;

import platform.PlayServicesBase;

public final class PlayServicesChecker extends PlayServicesBase {
    @Override
    public final boolean checkAvailable(Activity activity) {
        GoogleApiAvailability instance = GoogleApiAvailability.getInstance();
        int isGooglePlayServicesAvailable = instance.isGooglePlayServicesAvailable(activity);
        if (isGooglePlayServicesAvailable == 0) {
            return true;
        }
        if (instance.isUserResolvableError(isGooglePlayServicesAvailable)) {
            instance.getErrorDialog(activity, isGooglePlayServicesAvailable, 9000).show();
        }
        return false;
    }
}
