/*
 * Dialog listener for a ScanNfcFragment, with the result action chosen by id. Id 0 sends -1 and
 * null through the application's thread pool. Id 1 clears errorDialogShown, sets
 * NfcScanFragment.isSmartShopping, re-enables NFC dispatch on the host and forwards to the owner's
 * dialog listener. Any other id does only the isSmartShopping and dispatch steps.
 */
package app.fragments;

import android.os.Bundle;

import app.dialogs.DialogListener;
import app.handlers.NfcScanFragment;

import com.prirenia.members.activities.ModalActivity;

public final class ModalResultCallback implements DialogListener {

    /**
     * Picks the action taken in onDialogResult. onDialogCancel does nothing for any id.
     */
    public final int id;

    public final ScanNfcFragment owner;

    public ModalResultCallback(ScanNfcFragment owner, int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public void onDialogResult(int requestCode, int status, Bundle bundle) {
        switch (this.id) {
            case 0:
                    this.owner.getMembersApplication().getThreadPool().sendResult(-1, null);
                break;

            case 1:
                    this.owner.errorDialogShown = false;
                    NfcScanFragment.isSmartShopping = true;
                    // A set host must be a ModalActivity or the cast throws; a null host skips the
                    // dispatch step, but isSmartShopping is still set.
                    if (this.owner.host != null) {
                        ((ModalActivity) this.owner.host).enableNfcDispatch();
                    }

                    DialogListener listener = this.owner.dialog;
                    if (listener != null) {
                        // The incoming status is replaced by 2; the request code and bundle pass
                        // through unchanged.
                        listener.onDialogResult(requestCode, 2, bundle);
                    }
                break;
            default:
                    NfcScanFragment.isSmartShopping = true;
                    if (this.owner.host != null) {
                        ((ModalActivity) this.owner.host).enableNfcDispatch();
                    }
        }
    }

    @Override
    public void onDialogCancel(int requestCode, Bundle bundle) {

        switch (this.id) {
            case 0:
                break;

            default:
                break;
        }

    }
}
