/*
 * Checks whether HMS core services are usable on the device and reports the result as a boolean.
 */
package scan;

import android.app.Activity;

import com.huawei.hms.api.HuaweiApiAvailability;

import platform.PlayServicesBase;

public final class HmsAvailabilityChecker extends PlayServicesBase {
    @Override
    public final boolean checkAvailable(Activity activity) {
        HuaweiApiAvailability availability = HuaweiApiAvailability.getInstance();
        int resultCode = availability.isHuaweiMobileServicesAvailable(activity);

        // Any non-zero code returns false. When the error is user-resolvable, the HMS error dialog
        // with request code 9000 is shown first; otherwise false is returned silently.
        if (resultCode != 0) {
            if (availability.isUserResolvableError(resultCode))
                availability.getErrorDialog(activity, resultCode, 9000)
                    .show();
            return false;
        }

        return true;
    }
}
