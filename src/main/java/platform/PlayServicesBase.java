package platform;

import android.app.Activity;

/**
 * Checks that the phone's mobile services (Google Play or Huawei) are usable, offering the
 * platform's fix dialog when they are not.
 */
public abstract class PlayServicesBase {

    public abstract boolean checkAvailable(Activity activity);
}
