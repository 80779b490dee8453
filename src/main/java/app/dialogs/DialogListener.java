package app.dialogs;

import android.os.Bundle;

/**
 * Receives what the user did with a dialog shown by {@link AlertDialogBuilder}: a button or list
 * item was chosen, or the dialog was cancelled without a choice.
 */
public interface DialogListener {

    /**
     * resultCode is DialogInterface.BUTTON_POSITIVE (-1) or BUTTON_NEGATIVE (-2) for a button, or
     * the index of the chosen list item.
     */
    void onDialogResult(int requestCode, int resultCode, Bundle result);

    void onDialogCancel(int requestCode, Bundle result);
}
