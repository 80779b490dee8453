/*
 * Presenter for NFC scanning with two ways to report errors. One fills an inline message area in
 * the bound layout; the other opens a modal dialog on a ScanNfcFragment.
 */
package app.handlers;

import android.view.View;
import android.widget.TextView;

import app.databinding.ButtonBarBinding;
import app.dialogs.AlertDialogBuilder;
import app.fragments.ModalResultCallback;
import app.fragments.ScanNfcFragment;

import com.prirenia.members.R;

public final class NfcScanFragment extends PullRefreshPresenter2 {
    public static boolean isSmartShopping = false;

    public ButtonBarBinding binding;

    /**
     * Shows the error area with the given string resource and reveals the about area, whose clicks
     * go to ScanHistoryClickListener 0; binding must be set before this call.
     */
    public final void showNfcError(int errorMessageResourceId) {
        androidx.databinding.ViewDataBinding dataBinding = this.binding;
        dataBinding.getRoot().findViewById(R.id.nfc_scan_error_message_area).setVisibility(View.VISIBLE);
        View about_area = dataBinding.getRoot().findViewById(R.id.nfc_scan_about_area);
        ((TextView) dataBinding.getRoot().findViewById(R.id.nfc_scan_error_message)).setText(errorMessageResourceId);
        about_area.setVisibility(View.VISIBLE);
        about_area.setOnClickListener(new ScanHistoryClickListener(0));
    }

    public static void showError(ScanNfcFragment frg, String errorMessage) {
        AlertDialogBuilder builder = new AlertDialogBuilder(frg);
        builder.setTitle(R.string.error_title_common);
        builder.message = errorMessage;
        builder.setNegativeButton(R.string.dialog_negative_close);
        // The dialog is marked non-cancelable, and its result goes to ModalResultCallback with
        // code 2.
        builder.cancelable = false;
        builder.listener = new ModalResultCallback(frg, 2);
        builder.show();
    }
}
