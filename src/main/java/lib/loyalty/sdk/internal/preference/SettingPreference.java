package lib.loyalty.sdk.internal.preference;

import android.content.Context;

/**
 * SDK settings, such as the flags of the migrations already done.
 */
public class SettingPreference extends BasePreference {

    public SettingPreference(Context context) {
        super(context, "dpointsdk_setting");
    }
}
