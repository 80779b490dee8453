package lib.point.sdk.core.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import pointsdk.core.R;

/**
 * Explains that the user is no d POINT club member yet; OK closes the login screen.
 */
public class NoMemberExplainDialogFragment extends DialogFragment {

    public static NoMemberExplainDialogFragment newInstance(Context context) {
        NoMemberExplainDialogFragment fragment = new NoMemberExplainDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("message", context.getString(R.string.dpoint_no_member_explain_message));
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setMessage(requireArguments().getString("message"))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> requireActivity().finish())
                .create();
    }
}
