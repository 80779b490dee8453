package lib.point.core.internal.data;

import android.content.Context;

/**
 * What the SDK knows of the user's d POINT membership: the card number ("dpointsdk_009") and
 * its kind ("dpointsdk_010"), the club number ("dpointsdk_011"), the total points ("dpointsdk_012") and the OTP flags
 * ("dpointsdk_022", "dpointsdk_023").
 */
public class MyInfo {

    public final PreferenceStore preferences;

    public MyInfo(Context context) {
        this.preferences = new PreferenceStore(context, "dpointsdk_myinfo");
    }

    public String getCardNumber() {
        return preferences.getPreferences().getString("dpointsdk_009", null);
    }

    /** One of the CardNoKind values, or null when not known. */
    public String getCardNoKind() {
        return preferences.getPreferences().getString("dpointsdk_010", null);
    }

    public String getClubNumber() {
        return preferences.getPreferences().getString("dpointsdk_011", null);
    }
}
