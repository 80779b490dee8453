package platform;

import android.content.Context;
import android.content.Intent;

/**
 * Builds the intent for the push service of the phone's platform (Firebase or Huawei).
 */
public abstract class IntentFactoryBase {

    public abstract Intent createIntent(Context context);
}
