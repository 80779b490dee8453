/*
 * Dialog listener that, when a dialog returns a result, resets state on a BarcodeReaderFragment,
 * with the action fixed by id at construction. Id 0 clears paused and hasPermission and forwards
 * to the owner's own dialogListener; ids 1, 2 and 3 each clear torchOn; any other id clears
 * hasPermission.
 */
package app.fragments;

import android.os.Bundle;

import app.dialogs.DialogListener;

public final class LoginResultCallback implements DialogListener {

    /**
     * Picks which owner state onDialogResult resets. onDialogCancel ignores every id.
     */
    public final int id;

    public final BarcodeReaderFragment owner;

    public LoginResultCallback(BarcodeReaderFragment owner, int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public void onDialogResult(int requestCode, int response, Bundle bundle) {
        switch (this.id) {
            case 0: {
                this.owner.paused = false;
                this.owner.hasPermission = false;
                DialogListener listener = this.owner.dialogListener;
                if (listener != null) {
                    // The incoming response is dropped and 2 is passed instead, along with the
                    // original request code and bundle; nothing is forwarded when the owner has no
                    // listener.
                    listener.onDialogResult(requestCode, 2, bundle);
                }
                break;
            }
            case 1: {
                this.owner.torchOn = false;
                break;
            }
            case 2: {
                this.owner.torchOn = false;
                break;
            }
            case 3: {
                this.owner.torchOn = false;
                break;
            }
            // Reached by any id outside 0 to 3, negative values included.
            default: {
                this.owner.hasPermission = false;
            }
        }

    }


    @Override
    public void onDialogCancel(int requestCode, Bundle bundle) {
    }
}
