package app.menu;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import app.dialogs.DialogListener;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.activities.ModalActivity;

/**
 * ModalActivity's dialog listeners. Mode 0 is the "NFC is off" dialog: the positive button opens
 * the NFC settings, any other choice leaves the scan screen. Mode 1 is the error dialog: closing
 * it lets the next error show one, and the choice goes on to the current screen's listener.
 */
public final class ModalResultListener implements DialogListener {
    public final int mode;
    public final ModalActivity activity;

    public ModalResultListener(ModalActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onDialogResult(int requestCode, int resultCode, Bundle result) {
        if (mode == 0) {
            if (resultCode == DialogInterface.BUTTON_POSITIVE) {
                activity.startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
            } else {
                MembersApplication.instance.getThreadPool().goBack();
            }
            return;
        }
        activity.dispatchEnabled = false;
        if (activity.dialogManager != null) {
            activity.dialogManager.onDialogResult(requestCode, resultCode, result);
        }
    }

    @Override
    public final void onDialogCancel(int requestCode, Bundle result) {
        if (mode == 1) {
            activity.dispatchEnabled = false;
            if (activity.dialogManager != null) {
                activity.dialogManager.onDialogCancel(requestCode, result);
            }
        }
    }
}
