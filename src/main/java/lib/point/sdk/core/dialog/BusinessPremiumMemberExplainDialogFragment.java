package lib.point.sdk.core.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import pointsdk.core.R;

/**
 * Explains that a business premium member cannot use the d POINT card in this app; OK closes the login screen.
 */
public class BusinessPremiumMemberExplainDialogFragment extends DialogFragment {

    public static BusinessPremiumMemberExplainDialogFragment newInstance(Context context) {
        BusinessPremiumMemberExplainDialogFragment fragment = new BusinessPremiumMemberExplainDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("message", context.getString(R.string.dpoint_business_premium_explain_message));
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
