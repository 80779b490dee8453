package app.dialoglisteners;

import android.os.Bundle;

import app.dialogs.DialogListener;

/**
 * For a dialog that only informs: its button just closes it, so nothing follows.
 */
public final class DefaultDialogListener implements DialogListener {

    @Override
    public void onDialogResult(int requestCode, int resultCode, Bundle result) {
    }

    @Override
    public void onDialogCancel(int requestCode, Bundle result) {
    }
}
