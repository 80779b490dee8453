package lib.point.sdk.core.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import lib.point.sdk.core.dialog.listener.DialogListener;
import lib.point.sdk.core.dialog.listener.DialogListenerProvider;

/**
 * A message with OK (and Cancel). With the activity listener set, the buttons go to the listener
 * the activity gives for this dialog's tag.
 */
public class MessageDialogFragment extends DialogFragment {

    public static final String ARG_MESSAGE = "MessageDialogFragment_001";
    public static final String ARG_BUTTON_TYPE = "MessageDialogFragment_002";
    public static final String ARG_USE_ACTIVITY_LISTENER = "MessageDialogFragment_003";

    /** Puts what the builder holds into the fragment's arguments. */
    public static void setUp(MessageDialogBuilder builder, MessageDialogFragment fragment, Bundle arguments) {
        arguments.putString(ARG_MESSAGE, builder.message);
        arguments.putInt(ARG_BUTTON_TYPE, builder.buttonType);
        arguments.putBoolean(ARG_USE_ACTIVITY_LISTENER, builder.useActivityListener);
        fragment.setArguments(arguments);
    }

    /** A message with an OK button only. */
    public static MessageDialogFragment newInstance(Context context, String message) {
        MessageDialogBuilder builder = new MessageDialogBuilder(context);
        builder.message = message;
        builder.buttonType = 1;
        MessageDialogFragment fragment = new MessageDialogFragment();
        setUp(builder, fragment, new Bundle());
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity())
                .setMessage(arguments.getString(ARG_MESSAGE))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    DialogListener listener = getListener();
                    if (listener != null) {
                        listener.onPositiveClick(getTag());
                    }
                });
        if (arguments.getInt(ARG_BUTTON_TYPE) == 0) {
            builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                DialogListener listener = getListener();
                if (listener != null) {
                    listener.onNegativeClick(getTag());
                }
            });
        }
        return builder.create();
    }

    public final DialogListener getListener() {
        if (requireArguments().getBoolean(ARG_USE_ACTIVITY_LISTENER)
                && getActivity() instanceof DialogListenerProvider) {
            return ((DialogListenerProvider) getActivity()).getDialogListener(getTag());
        }
        return null;
    }
}
