/*
 * Handles every settings row click by switching on the action number fixed at construction. The
 * login state is read once and decides each branch; rows that need a member send a guest to
 * registration instead. The R point logout row only opens a confirmation dialog that names this
 * listener, so the logout itself happens later in onDialogResult. Both the app logout and the R
 * point logout end by asking the bound model to rebind the login-state rows, so model must be set
 * before those paths run.
 */
package app.databinding;

import android.os.Bundle;
import android.view.View;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.sharedobjects.MultiCallback;

import app.callbacks.AdjustHelper;
import app.callbacks.Analytics;
import app.dialogs.AlertDialogBuilder;
import app.dialogs.DialogListener;
import app.fragments.LicenseFragment;
import app.fragments.NoopFinishListener;
import app.handlers.MenuClickHandler;
import app.handlers.MenuItemsBinder;
import app.handlers.UcsCredential;
import app.rx.RxRegistry;
import app.scanner.CallbackDispatcher;
import app.util.UrlUtils;
import app.util3.AppHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import jp.co.valvilio.pointpartner.partnersdk.RPCManager;

/**
 * Row clicks of the settings screen (SettingsLoginBinding), one class for every row, chosen by
 * action: 0 card registration, 1 licences, 2 R point logout (asks first; this listener gets the
 * answer), 3 log in or out, 4 edit registered info. The same actions as the drawer's items.
 */
public final class ActionListener implements View.OnClickListener, DialogListener {
    public final int action;
    /**
     * The settings binding's model; it is handed to the opened pages' loading callback and rebound
     * by notifyRows.
     */
    public MenuItemsBinder model;

    public ActionListener(int action) {
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        MainActivity mainActivity = MenuClickHandler.getMainActivity();
        // Sampled before the switch, so each branch decides on the state at click time, even the
        // logout branch that changes it.
        boolean loggedIn = MembersApplication.instance.userSession.isLoggedIn();
        switch (this.action) {
            case 0:
                if (!loggedIn) {
                    AppHelper.showRegisterDialogIfTemporary(mainActivity);
                } else {
                    // Members get the card registration page; the model goes along to the page's
                    // loading callback.
                    UrlUtils.openUrl(mainActivity, "https://www.retailer.example/member/EPM01500.html", new MultiCallback(this.model, 28), new NoopFinishListener(3));
                }
                return;
            case 1:
                mainActivity.showFragment(new LicenseFragment());
                return;
            case 2: {
                AlertDialogBuilder dialog = new AlertDialogBuilder(mainActivity);
                dialog.setMessage(R.string.mypage_setting_r_point_logout_message);
                dialog.setPositiveButton(R.string.dialog_positive_logout);
                dialog.setNegativeButton(R.string.dialog_negative_cancel);
                // Not cancelable, so the user has to press a button, and the answer comes back to
                // onDialogResult on this same instance.
                dialog.cancelable = false;
                dialog.listener = this;
                dialog.show();
                return;
            }
            case 3:
                if (!loggedIn) {
                    mainActivity.openModal(2, null);
                    return;
                }
                // The rows are rebound straight after the local logout, without waiting for the
                // server call below.
                MembersApplication.instance.userSession.logout();
                notifyRows();
                Analytics.logScreenWithRes(R.string.category_app_flow, R.string.app_flow_logout, R.string.logout_success);
                AdjustHelper.trackEvent(R.string.adjust_logout);
                // The server logout is subscribed on the io scheduler, its results are observed on
                // the main thread, and the subscription is added to RxRegistry.
                RxRegistry.add(MembersApplication.instance.connectivity.getApis().logout()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CallbackDispatcher(9), new CallbackDispatcher(10)));
                return;
            // Action 4, and any number not listed above, lands here and opens the registered-info
            // editing page for members, also tracking the event.
            default:
                if (!loggedIn) {
                    AppHelper.showRegisterDialogIfTemporary(mainActivity);
                } else {
                    UrlUtils.openUrl(mainActivity,
                            "https://www.retailer.example/member/EPM01100.html?utm_source=RetailerApp&utm_medium=app&utm_campaign=app_menu",
                            new MultiCallback(this.model, 28), new NoopFinishListener(3));
                    AdjustHelper.trackEvent(R.string.adjust_edit_registered_info);
                }
                return;
        }
    }

    /** The R point logout question: -1 is the logout button. */
    @Override
    public void onDialogResult(int requestCode, int which, Bundle data) {
        // Only the logout button acts; any other button leaves the R point session as it is.
        if (which == -1) {
            RPCManager.INSTANCE.logout();
            // The rows are rebound only if the SDK reports the user as logged out after the call.
            if (!RPCManager.INSTANCE.isLoggedIn()) {
                notifyRows();
            }
        }
    }

    @Override
    public void onDialogCancel(int requestCode, Bundle data) {
        // A cancelled dialog is only logged; no state changes.
        UcsCredential.logDebug(new Object[0]);
    }

    /** Rebinds the rows that show the login states (property ids 18, 19, 83 and 85). */
    private void notifyRows() {
        this.model.notifyPropertyChanged(18);
        this.model.notifyPropertyChanged(19);
        this.model.notifyPropertyChanged(83);
        this.model.notifyPropertyChanged(85);
    }
}
