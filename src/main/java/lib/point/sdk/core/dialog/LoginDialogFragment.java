package lib.point.sdk.core.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import lib.point.sdk.core.type.CloseType;
import lib.point.sdk.core.type.ErrorMessageType;
import lib.point.sdk.core.type.LoginUrlType;
import pointsdk.core.R;
import pointsdk.core.sdk.PointSdk;

/**
 * Asks the user to log in to d POINT: OK opens the login page, Cancel closes the login screen
 * (going back to the card when the close type says so). relaunch opens the login page again
 * with the URL it is given.
 */
public class LoginDialogFragment extends DialogFragment {

    public static final String ARG_LOGIN_URL_TYPE = "LoginDialogFragment_001";
    public static final String ARG_CLOSE_TYPE = "LoginDialogFragment_002";
    public static final String ARG_ERROR_MESSAGE_TYPE = "LoginDialogFragment_003";

    public static LoginDialogFragment newInstance(LoginUrlType loginUrlType, CloseType closeType, ErrorMessageType errorMessageType) {
        LoginDialogFragment fragment = new LoginDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(ARG_LOGIN_URL_TYPE, loginUrlType.value);
        arguments.putInt(ARG_CLOSE_TYPE, closeType.value);
        arguments.putInt(ARG_ERROR_MESSAGE_TYPE, errorMessageType.value);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setMessage(R.string.dpoint_login_message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    LoginUrlType type = LoginUrlType.fromValue(requireArguments().getInt(ARG_LOGIN_URL_TYPE));
                    openLoginPage(getString(type.urlResId));
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> close())
                .create();
    }

    /** Opens the login page again, at the given URL. */
    public void relaunch(String url) {
        openLoginPage(url);
    }

    public final void openLoginPage(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public final void close() {
        CloseType closeType = CloseType.fromValue(requireArguments().getInt(ARG_CLOSE_TYPE));
        PointSdk sdk = PointSdk.instance;
        if (closeType == CloseType.BACK_TO_CARD && sdk != null) {
            sdk.openCard(requireContext().getApplicationContext(), true);
        }
        requireActivity().finish();
    }
}
