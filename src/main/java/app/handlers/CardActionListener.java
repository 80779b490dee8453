/*
 * Handles the result of a dialog, with kind choosing between two behaviours. For kind 0, each
 * choice logs an interaction with Analytics and then does one of three things: it starts the
 * RPCManager barcode screen, opens the store through MembersApplication, or shows the login
 * dialog. Any choice not listed is logged as a cancel. For any other kind, only a which of -1
 * acts: it logs out, and once RPCManager no longer reports a login, it tells the data-bound
 * fragment to refresh four properties.
 */
package app.handlers;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import app.callbacks.Analytics;
import app.callbacks.ReproFacade;
import app.dialogs.DialogListener;
import app.logging.AppLogger;
import app.util.BroadcastHelper;
import app.util3.AppHelper;
import com.google.android.gms.common.GoogleApiAvailability;

import jp.co.valvilio.pointpartner.partnersdk.RPCManager;

public final class CardActionListener implements DialogListener {
    /**
     * onDialogResult reads this: 0 selects the branch that depends on which, and any other value
     * selects the logout branch.
     */
    public final int kind;
    public final MenuClickHandler fragment;

    public CardActionListener(MenuClickHandler fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    private void onPrimaryResult(int requestCode, Bundle result) {
    }

    private void onSecondaryResult(int requestCode, Bundle result) {
    }

    @Override
    public final void onDialogResult(int requestCode, int which, Bundle data) {
        switch(this.kind) {
            case 0:
                // A which of 0 goes straight to the else branch, which logs the login open and
                // then reaches the shared login dialog call at the end.
                if (which != 0) {
                    if (which == 1) {
                        Analytics.logScreenWithRes(R.string.category_interaction, R.string.interaction_open, R.string.open_r_point_from_card_action_sheet);
                        ReproFacade.trackScreen(R.string.view_name_rpoint_from_card_action_sheet, R.string.title_rpoint_from_card_action_sheet);

                        ComponentActivity activity = MenuClickHandler.getMainActivity();

                        RPCManager rpcManager = RPCManager.INSTANCE;
                        Intent intent = rpcManager.newBarcodeIntent(MenuClickHandler.getMainActivity());

                        MenuClickHandler.getMainActivity();
                        // Request code 106 lets the main activity tell the barcode screen's result
                        // apart from others. The return stops the login dialog below from also
                        // opening.
                        activity.startActivityForResult(intent, 106);
                        return;
                    }
                    // Trace: which 3, and which 2 without Play services, both skip the inner
                    // blocks and reach the t-point log and the login dialog. Any other unlisted
                    // value logs a cancel and returns.
                    if (which != 2) {
                        if (which != 3) {
                            Analytics.logScreenWithRes(R.string.category_interaction, R.string.interaction_canceled, R.string.canceled_card_action_sheet);
                            return;
                        }
                    } else if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this.fragment.context) == 0) {
                        Analytics.logScreenWithRes(R.string.category_interaction, R.string.interaction_open, R.string.open_card_from_card_action_sheet);
                        ReproFacade.trackScreen(R.string.view_name_dpoint_from_card_action_sheet, R.string.title_dpoint_from_card_action_sheet);

                        try {
                            MainActivity mainActivity = MenuClickHandler.getMainActivity();
                            MembersApplication.openDpointStore(mainActivity);
                            return;
                        } catch (Exception error) {
                            // If opening the store fails, the failure is reported and broadcast as
                            // an error whose message is formatted with the number 99. The login
                            // dialog is not shown in that case.
                            AppLogger.reportError();
                            String errorTitle = this.fragment.context.getString(R.string.error_title_dpoint);
                            String errorMessage = this.fragment.context.getString(R.string.error_message_dpoint, Integer.valueOf(99));
                            BroadcastHelper.sendError(errorTitle, errorMessage);
                            return;
                        }
                    }

                    Analytics.logScreenWithRes(R.string.category_interaction, R.string.interaction_open, R.string.open_t_point_from_card_action_sheet);
                } else {
                    Analytics.logScreenWithRes(R.string.category_interaction, R.string.interaction_open, R.string.open_login_from_card_action_sheet);
                }
                AppHelper.showLoginDialog(MenuClickHandler.getMainActivity(), null, null);
                return;
            default:
                // Only -1 acts here; every other which value is ignored.
                if (which == -1) {
                    RPCManager.INSTANCE.logout();

                    // The properties are refreshed only when logout leaves no login in place, so
                    // bound views change only when the logged-in state actually does.
                    if (!RPCManager.INSTANCE.isLoggedIn()) {
                        androidx.databinding.BaseObservable observable = this.fragment;
                        observable.notifyPropertyChanged(18);
                        observable.notifyPropertyChanged(19);
                        observable.notifyPropertyChanged(83);
                        observable.notifyPropertyChanged(85);
                    }
                }
                return;
        }
    }

    @Override
    public final void onDialogCancel(int resultCode, Bundle resultData) {
        int kind = this.kind;
    }
}
