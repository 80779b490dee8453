package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.dispatch.DispatchingCallback;

import com.prirenia.members.R;

/**
 * Shows what the code reader read: a QR code's text or a barcode's number (arguments
 * "read_barcode_type_key", true for a QR code, and "read_text_key"). When it closes, listener
 * lets the reader read again.
 */
public class ReadResultDialog extends DialogFragment {
    public DispatchingCallback listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        boolean qrCode = arguments != null && arguments.getBoolean("read_barcode_type_key");
        String text = arguments == null ? null : arguments.getString("read_text_key");
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_barcode_reader, null, false);
        ((TextView) view.findViewById(R.id.title)).setText(qrCode ? R.string.read_result_title_qr_code : R.string.read_result_title_barcode);
        ((TextView) view.findViewById(R.id.detail)).setText(text);
        setCancelable(false);
        return new AlertDialog.Builder(requireContext())
                .setView(view)
                .setPositiveButton(R.string.dialog_negative_close, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.disableSession();
        }
    }
}
