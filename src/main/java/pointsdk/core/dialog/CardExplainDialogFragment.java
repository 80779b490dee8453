package pointsdk.core.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import pointsdk.core.R;
import pointsdk.core.sdk.PointSdk;

/**
 * Explains the card once, when the card screen closes; OK records that it was shown and closes
 * the screen.
 */
public class CardExplainDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setMessage(R.string.dpoint_card_explain_message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    PointSdk sdk = PointSdk.instance;
                    if (sdk != null) {
                        sdk.getUserState().preferences.edit().putBoolean("dpointsdk_explain_shown", true).apply();
                    }
                    requireActivity().finish();
                })
                .create();
    }
}
