/*
 * Turns the answer of an SMS authentication call into what the screen shows next. Both entry
 * points first clear the loading state. onAuthResult records the result and the request kind on
 * the activity. It sends any non-SUCCESS result status to the maintenance dialog or a generic
 * error, and otherwise branches on the auth status. onAuthError branches on the HTTP status of the
 * failed call instead. showMaintenance is used by both paths and showLocked only by the result
 * path; both take the activity directly.
 */
package smsauth;

import android.view.View;

import androidx.appcompat.widget.u_2;

import com.android.volley.VolleyError;

import java.net.HttpURLConnection;

import app.auth.AuthResult;
import app.sms.ui.LockedFragment;
import jp.co.valvilio.pointpartner.partnersdk.R;
import jp.co.valvilio.pointpartner.sms_auth.SmsAuthActivity;

/**
 * What the SMS authentication presenter does with an answer, for one kind of request: 0 the
 * state check, 1 sending the phone number, 2 verifying the PIN code. The screen is the
 * presenter's view (b). The answer's state decides the page: phone number needed, PIN needed,
 * authenticated, or locked; errors show a dialog.
 */
public final class ServiceCallback implements SmsAuthCallback {

    public final u_2 presenter;
    public final int kind;

    public ServiceCallback(u_2 presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onAuthResult(AuthResult result) {
        // The cast requires the presenter's b field to hold an SmsAuthActivity; anything else
        // throws ClassCastException before loading is cleared.
        SmsAuthActivity view = (SmsAuthActivity) presenter.b;
        view.setLoading(false);
        // The result and kind are stored before any branching, so they are kept even when the
        // branch below ends in an error dialog.
        view.authState = result;
        view.requestType = kind;
        // A null result and every result status other than SUCCESS end here; only MAINTENANCE gets
        // its own dialog, so null or any other text falls to the default error.
        if (result == null || !"SUCCESS".equals(result.getResultStatus())) {
            if (result != null && "MAINTENANCE".equals(result.getResultStatus())) {
                showMaintenance(view);
            } else {
                view.showDefaultError();
            }
            return;
        }
        String status = result.getAuthStatus();
        // Switching on a null String would throw NullPointerException, so a successful call
        // without an auth status is handled like a failed one.
        if (status == null) {
            view.showDefaultError();
            return;
        }
        switch (status) {
            case "AUTHENTICATED":
            case "VERIFIED":
            case "NO_NEED_AUTHENTICATION":
            case "AUTHENTICATION_OFF":
                view.setTermsAccepted(true);
                // Only the state check (kind 0) finishes authentication outright; after sending a
                // number (1) or a PIN (2) the result tab is shown instead.
                if (kind == 0) {
                    view.completeAuth();
                } else {
                    view.showResultTab();
                }
                break;
            case "NEED_AUTHENTICATION":
                view.showPhoneTab();
                break;
            case "NEED_VERIFICATION":
            // A still-pending earlier request is handled like one awaiting the PIN, so the user
            // goes to the PIN tab instead of entering the number again.
            case "PREVIOUS_REQUEST_ONGOING":
                view.showPinTab();
                break;
            case "INVALID_PHONE_NUMBER":
                view.showErrorDialog(view.getString(R.string.rpcsdk_sms_auth_error_phone_number_title),
                        view.getString(R.string.rpcsdk_sms_auth_error_phone_number_message),
                        view.getString(R.string.rpcsdk_sms_auth_option_ok), "ErrorPhoneNumberDialog");
                break;
            case "WRONG_CODE":
                view.showErrorDialog(view.getString(R.string.rpcsdk_sms_auth_error_pin_code_title),
                        view.getString(R.string.rpcsdk_sms_auth_error_pin_code_message),
                        view.getString(R.string.rpcsdk_sms_auth_option_ok), "ErrorPinCodeDialog");
                break;
            case "LOCKED":
                showLocked(view);
                break;
            // Any auth status not listed above gets the generic error, since the match is exact
            // and case-sensitive.
            default:
                view.showDefaultError();
                break;
        }
    }

    @Override
    public void onAuthError(VolleyError error) {
        SmsAuthActivity view = (SmsAuthActivity) presenter.b;
        view.setLoading(false);
        // Without a network response there is no HTTP status to go on, so the failure is shown as
        // the network being down; a null error is handled the same way.
        if (error == null || error.networkResponse == null) {
            view.showErrorDialog(null, view.getString(R.string.rpcsdk_sms_auth_error_network_down),
                    view.getString(R.string.rpcsdk_sms_auth_option_ok), "ErrorNetworkDialog");
        } else if (error.networkResponse.statusCode == HttpURLConnection.HTTP_UNAVAILABLE) {
            // HTTP 503 is read as maintenance; this test must stay before the >= 500 test below,
            // which would otherwise catch it.
            showMaintenance(view);
        } else if (error.networkResponse.statusCode >= 500) {
            view.showErrorDialog(null, view.getString(R.string.rpcsdk_sms_auth_error_server_down),
                    view.getString(R.string.rpcsdk_sms_auth_option_ok), "ErrorServerDialog");
        } else {
            // Statuses below 500, such as 4xx, get the generic error.
            view.showDefaultError();
        }
    }

    public static void showMaintenance(SmsAuthActivity view) {
        view.showErrorDialog(view.getString(R.string.rpcsdk_sms_auth_error_maintenance_title),
                view.getString(R.string.rpcsdk_sms_auth_error_maintenance_message),
                view.getString(R.string.rpcsdk_sms_auth_option_ok), "ErrorMaintenanceDialog");
    }

    /** The account is locked: the lock notice replaces the tabs. */
    public static void showLocked(SmsAuthActivity view) {
        // Hiding the toolbar, title, pager and tabs leaves the error container as the only visible
        // part of the screen.
        view.toolbar.setVisibility(View.GONE);
        view.pageTitle.setVisibility(View.GONE);
        view.viewPager.setVisibility(View.GONE);
        view.tabLayout.setVisibility(View.GONE);
        view.errorFragmentContainer.setVisibility(View.VISIBLE);
        // commitAllowingStateLoss lets the swap happen even after the activity has saved its
        // state, where commit would throw; the fragment may then be missing after a restore.
        view.getSupportFragmentManager().beginTransaction()
                .replace(R.id.sms_auth_error_fragment_container, new LockedFragment())
                .commitAllowingStateLoss();
    }
}
