/*
 * Builds a one-button notice that this user cannot use the card; the text is resolved in
 * newInstance, carried in the arguments, and OK finishes the hosting activity.
 */
package pointsdk.core.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import pointsdk.core.R;

/**
 * Tells that this user cannot use the card; OK closes the screen.
 */
public class UnsupportedUserDialogFragment extends DialogFragment {

    public static UnsupportedUserDialogFragment newInstance(Context context) {
        UnsupportedUserDialogFragment fragment = new UnsupportedUserDialogFragment();
        Bundle arguments = new Bundle();
        // The message lives in the Bundle so it is restored with the fragment after recreation.
        arguments.putString("message", context.getString(R.string.dpoint_unsupported_user_message));
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A fragment created without newInstance has no arguments, and requireArguments throws.
        return new AlertDialog.Builder(requireActivity())
                .setMessage(requireArguments().getString("message"))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> requireActivity().finish())
                .create();
    }
}
