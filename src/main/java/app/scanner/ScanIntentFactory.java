/*
 * Builds an Intent aimed at one of two FcmMessagingService classes: id 0 gives the class in the
 * gms package, and any other id gives the one in the hms package.
 */
package app.scanner;

import android.content.Context;
import android.content.Intent;

import com.prirenia.members.gms.FcmMessagingService;

import platform.IntentFactoryBase;

public final class ScanIntentFactory extends IntentFactoryBase {
    public final int id;

    public ScanIntentFactory(int i) {
        this.id = i;
    }

    @Override
    public final Intent createIntent(Context context) {
        switch (this.id) {
            case 0:
                return new Intent(context, FcmMessagingService.class);
            default:
                return new Intent(context, com.prirenia.members.hms.FcmMessagingService.class);
        }
    }
}
