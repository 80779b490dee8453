/*
 * Handles results of NFC-related dialogs raised through a DialogResultHandler, whose source must
 * be the MainActivity because both branches cast it. Mode 0 opens the scan history on any result,
 * other modes open the system NFC settings on a positive press, and cancels are ignored.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.prirenia.members.activities.MainActivity;

import app.dialogs.DialogListener;
import app.fragments.ScanHistoryFragment;
import app.http.DialogResultHandler;

public final class NfcResultListener implements DialogListener {

    public final int mode;
    public final DialogResultHandler owner;

    public NfcResultListener(final DialogResultHandler owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onDialogResult(final int requestCode, final int resultCode, final Bundle dialogResult) {
        switch (this.mode) {
            // Mode 0 ignores resultCode, so every button leads to the scan history.
            case 0: {
                @NonNull final MainActivity activity = (MainActivity) this.owner.source;

                activity.showFragment(new ScanHistoryFragment());
                break;
            }
            default: {
                if (resultCode == DialogInterface.BUTTON_POSITIVE) {
                    @NonNull final MainActivity activity = (MainActivity) this.owner.source;
                    // Other modes act only on the positive button.
                    final Intent settingsIntent = new Intent(Settings.ACTION_NFC_SETTINGS);
                    activity.startActivity(settingsIntent);
                }
                break;
            }
        }
    }

    @Override
    public final void onDialogCancel(final int requestCode, final Bundle dialogState) {
        switch (this.mode) {
            case 0: {
                break;
            }
            default: {
                break;
            }
        }
    }
}
