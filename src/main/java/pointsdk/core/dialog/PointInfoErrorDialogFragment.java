/*
 * Builds an error alert whose text depends on the error type; the text and the request's code go
 * into the arguments so they survive recreation, and OK finishes the hosting activity.
 */
package pointsdk.core.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import pointsdk.core.R;
import pointsdk.core.error.PointInfoError;
import pointsdk.core.type.MessageType;

/**
 * Tells that the point information could not be read, for the request the screen was doing;
 * OK closes the screen.
 */
public class PointInfoErrorDialogFragment extends DialogFragment {

    public static PointInfoErrorDialogFragment newInstance(Context context, PointInfoError error, MessageType messageType) {
        PointInfoErrorDialogFragment fragment = new PointInfoErrorDialogFragment();
        Bundle arguments = new Bundle();
        // Only NETWORK_ERROR gets its own message; SERVER_ERROR and AUTH_ERROR share the general
        // one.
        int message = error == PointInfoError.NETWORK_ERROR
                ? R.string.dpoint_point_info_network_error_message : R.string.dpoint_point_info_error_message;
        arguments.putString("message", context.getString(message));
        // messageType must not be null, since its code is read here.
        arguments.putInt("messageType", messageType.code);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws if the fragment was made without newInstance.
        return new AlertDialog.Builder(requireActivity())
                .setMessage(requireArguments().getString("message"))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> requireActivity().finish())
                .create();
    }
}
