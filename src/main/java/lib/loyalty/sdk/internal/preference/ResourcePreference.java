package lib.loyalty.sdk.internal.preference;

import android.content.Context;

/**
 * What is known of the downloaded store resources.
 */
public class ResourcePreference extends BasePreference {

    public ResourcePreference(Context context) {
        super(context, "dpointsdk_resource");
    }
}
