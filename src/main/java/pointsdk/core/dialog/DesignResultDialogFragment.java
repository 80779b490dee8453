/*
 * Creates a one-button notice whose text is resolved when the fragment is made, stored in its
 * arguments and read back when the dialog is built, so a recreated fragment shows the same
 * message.
 */
package pointsdk.core.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import pointsdk.core.R;

/**
 * Tells that the card design was changed; withFlag adds that the new design is marked as new.
 */
public class DesignResultDialogFragment extends DialogFragment {

    public static DesignResultDialogFragment newInstance(Context context, boolean withFlag) {
        DesignResultDialogFragment fragment = new DesignResultDialogFragment();
        Bundle arguments = new Bundle();
        // withFlag true picks the new-design message, false the plain one; the string is resolved
        // here from the given context.
        arguments.putString("message", context.getString(withFlag
                ? R.string.dpoint_design_result_new_message : R.string.dpoint_design_result_message));
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setMessage(requireArguments().getString("message"))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
