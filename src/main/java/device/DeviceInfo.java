package device;

import android.annotation.SuppressLint;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.prirenia.members.MembersApplication;

/**
 * What the member APIs are told about the device: the client string sent as the User-Agent header
 * of the Eca and Apa calls, and the device key sent with a login.
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    /**
     * The client string for the User-Agent header: the system HTTP agent, or, where the system
     * has none, the Android release and device model.
     */
    public static String getDeviceId() {
        String agent = System.getProperty("http.agent");
        if (!TextUtils.isEmpty(agent)) {
            return agent;
        }
        return "Android " + Build.VERSION.RELEASE + "; " + Build.MODEL;
    }

    /**
     * The key of this device (its Android id), sent as the second login extra; null while the
     * application is not running.
     */
    @SuppressLint("HardwareIds")
    public static String getCurrentDeviceKey() {
        MembersApplication application = MembersApplication.instance;
        if (application == null) {
            return null;
        }
        return Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
