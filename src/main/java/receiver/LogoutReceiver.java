package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import barcode.sdk.BarcodeSdkStub;

/**
 * Hears that the user logged out and drops the barcode the partner SDK kept for that user, so
 * the next user never sees it.
 */
public final class LogoutReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        BarcodeSdkStub.instance.getBarcodeStore().clear();
    }
}
