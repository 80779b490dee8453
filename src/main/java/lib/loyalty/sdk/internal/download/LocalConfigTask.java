package lib.loyalty.sdk.internal.download;

import android.content.Context;

/**
 * Downloads the store's own (local) configuration; it is read the same way as the common one.
 */
public class LocalConfigTask extends CommonConfigTask {

    public LocalConfigTask(Context context, String url) {
        super(context, url);
    }
}
