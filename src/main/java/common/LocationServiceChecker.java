package common;

import android.content.Context;
import android.location.LocationManager;

import androidx.core.app.NotificationManagerCompat;

import com.prirenia.members.MembersApplication;

/**
 * Device checks the screens and requests share.
 */
public final class LocationServiceChecker {

    private LocationServiceChecker() {
    }

    /**
     * Whether the device's location service is on (GPS or network provider enabled).
     */
    public static boolean isEnabled() {
        LocationManager manager = (LocationManager) MembersApplication.instance.appContext.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Whether the user lets the app show notifications, so that push messages can reach them.
     */
    public static boolean canPushNotification() {
        return NotificationManagerCompat.from(MembersApplication.instance.appContext).areNotificationsEnabled();
    }
}
