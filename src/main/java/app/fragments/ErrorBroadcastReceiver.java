/*
 * Turns the app-wide error broadcast into an on-screen dialog for the fragment that registered
 * this receiver. The constructor fixes the owning fragment, its activity and an integer kind.
 * onReceive switches on kind, casts the fragment to the matching screen type and runs that
 * screen's handling. Every branch requires the intent to carry the error action and uses the title
 * and message extras as dialog text. Most branches check and set a boolean flag on the fragment
 * first, so repeated broadcasts do not stack dialogs.
 */
package app.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.dispatch.DispatchingCallback;
import app.util3.AppHelper;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.models.service.MsaVersionModel;

public final class ErrorBroadcastReceiver extends BroadcastReceiver {

    /**
     * Selects the branch in onReceive: 0 is the barcode reader, 1 the coin exchange form, 2 the
     * NFC scan and any other value the splash screen. The fragment field must be of that type or
     * the cast throws ClassCastException.
     */
    public final int kind;
    public final BaseFragment fragment;
    public final AppCompatActivity activity;

    public ErrorBroadcastReceiver(BaseFragment fragment, AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0: {
                AppCompatActivity activity = this.activity;
                // TextUtils.equals accepts a null action, so an intent without an action is
                // ignored here.
                if (intent != null && TextUtils.equals(intent.getAction(), "com.prirenia.members.ACTION_ERROR_OCCURRED")) {
                    String title = intent.getStringExtra("com.prirenia.members.ERROR_TITLE_KEY");
                    String message = intent.getStringExtra("com.prirenia.members.ERROR_MESSAGE_KEY");
                    BarcodeReaderFragment fragment = (BarcodeReaderFragment) this.fragment;
                    // paused acts as the dialog guard here. When it is already set, a later error
                    // only clears hasPermission and shows nothing.
                    if (!fragment.paused) {
                        fragment.paused = true;
                        AppHelper.showConfirmDialog(activity, title, message, R.string.dialog_negative_close, new LoginResultCallback(fragment, 0));
                    } else {
                        fragment.hasPermission = false;
                    }
                }
                break;
            }

            case 1: {
                AppCompatActivity activity = this.activity;
                if (intent != null && TextUtils.equals(intent.getAction(), "com.prirenia.members.ACTION_ERROR_OCCURRED")) {
                    String title = intent.getStringExtra("com.prirenia.members.ERROR_TITLE_KEY");
                    String message = intent.getStringExtra("com.prirenia.members.ERROR_MESSAGE_KEY");
                    CoinExchangeFormFragment fragment = (CoinExchangeFormFragment) this.fragment;
                    // A broadcast that arrives while refreshing is set is dropped without a
                    // dialog.
                    if (!fragment.refreshing) {
                        fragment.refreshing = true;
                        AppHelper.showConfirmDialog(activity, title, message, R.string.dialog_negative_close, new DispatchingCallback(fragment,6));
                    }
                }
                break;
            }

            case 2: {
                AppCompatActivity activity = this.activity;
                if (intent != null && TextUtils.equals(intent.getAction(), "com.prirenia.members.ACTION_ERROR_OCCURRED")) {
                    String title = intent.getStringExtra("com.prirenia.members.ERROR_TITLE_KEY");
                    String message = intent.getStringExtra("com.prirenia.members.ERROR_MESSAGE_KEY");
                    ScanNfcFragment fragment = (ScanNfcFragment) this.fragment;
                    // Two errors in a row on the NFC screen: the first sets errorDialogShown and
                    // shows the dialog, and the second sees true and does nothing.
                    if (!fragment.errorDialogShown) {
                        fragment.errorDialogShown = true;
                        AppHelper.showConfirmDialog(activity, title, message, R.string.dialog_negative_close, new ModalResultCallback(fragment,1));
                    }
                }
                break;
            }

            default: {
                AppCompatActivity activity = this.activity;
                if (intent != null && intent.getAction().equals("com.prirenia.members.ACTION_ERROR_OCCURRED")) {
                    String title = intent.getStringExtra("com.prirenia.members.ERROR_TITLE_KEY");
                    String message = intent.getStringExtra("com.prirenia.members.ERROR_MESSAGE_KEY");
                    // A missing retry extra reads as false.
                    boolean retryNeeded = intent.getBooleanExtra("com.prirenia.members.ERROR_RETRY_NEEDED_KEY", false);
                    MsaVersionModel version = MembersApplication.getSharedObjects().version;
                    SplashFragment fragment = (SplashFragment) this.fragment;
                    // When no version data is loaded, or the sender asks for a retry, the splash
                    // screen shows its retry dialog instead of a close dialog. This path has no
                    // guard flag.
                    if (version == null || retryNeeded) {
                        SplashFragment.showRetryDialog(fragment, activity, title, message);
                    } else {
                        // The progress indicator is hidden before the close dialog is shown.
                        MembersApplication.instance.scheduler.hideProgress();
                        if (!fragment.dialogShowing) {
                            fragment.dialogShowing = true;
                            // This branch takes the activity from the fragment itself, not from
                            // the stored activity field.
                            AppHelper.showConfirmDialog((AppCompatActivity) fragment.getActivity(), title, message, R.string.dialog_negative_close, new DispatchingCallback(fragment, 10));
                        }
                    }
                }
                break;
            }
        }
    }
}
