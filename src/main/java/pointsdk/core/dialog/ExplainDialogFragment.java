package pointsdk.core.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import pointsdk.core.R;
import pointsdk.core.sdk.PointSdk;

/**
 * Explains the card after the first login; OK records that it was shown, opens the card and
 * closes the setting screen.
 */
public class ExplainDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setMessage(R.string.dpoint_explain_message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    PointSdk sdk = PointSdk.instance;
                    if (sdk != null) {
                        sdk.getUserState().preferences.edit().putBoolean("dpointsdk_explain_shown", true).apply();
                        sdk.openCard(requireContext().getApplicationContext(), false);
                    }
                    requireActivity().finish();
                })
                .create();
    }
}
