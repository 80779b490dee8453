package app.smsauth;

import android.content.DialogInterface;

/**
 * OK button of an SMS authentication error dialog: closes the dialog.
 */
public final class DismissListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
