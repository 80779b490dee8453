/*
 * Builds a one-button notice that the temporary card is unusable; its message is resolved in
 * newInstance and kept in the arguments, and OK finishes the hosting activity.
 */
package pointsdk.core.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import pointsdk.core.R;

/**
 * Tells that the temporary card can no longer be used; OK closes the screen.
 */
public class TempCardInvalidDialogFragment extends DialogFragment {

    public static TempCardInvalidDialogFragment newInstance(Context context) {
        TempCardInvalidDialogFragment fragment = new TempCardInvalidDialogFragment();
        Bundle arguments = new Bundle();
        // Kept in the Bundle so the dialog restored after recreation reads the same text back.
        arguments.putString("message", context.getString(R.string.dpoint_temp_card_invalid_message));
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Needs the arguments set by newInstance; requireArguments throws otherwise.
        return new AlertDialog.Builder(requireActivity())
                .setMessage(requireArguments().getString("message"))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> requireActivity().finish())
                .create();
    }
}
