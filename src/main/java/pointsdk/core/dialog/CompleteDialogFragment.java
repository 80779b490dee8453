/*
 * Builds a one-button alert with the completion message; OK opens the card through PointSdk, then
 * finishes the hosting activity.
 */
package pointsdk.core.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import pointsdk.core.R;
import pointsdk.core.sdk.PointSdk;

/**
 * Tells that the card is set up; OK opens the card and closes the setting screen.
 */
public class CompleteDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setMessage(R.string.dpoint_setting_complete_message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // With no SDK instance the card is not opened, but the screen still finishes.
                    PointSdk sdk = PointSdk.instance;
                    if (sdk != null) {
                        // false opens the card anew rather than as a return to it.
                        sdk.openCard(requireContext().getApplicationContext(), false);
                    }
                    requireActivity().finish();
                })
                .create();
    }
}
