/*
 * Click listener shared by many menu and tab buttons; the clickId given at construction picks one
 * branch of onClick. Most branches go through the MainActivity returned by
 * MenuClickHandler.getMainActivity to show a fragment, open a numbered modal or show a list
 * dialog. Some branches switch the presenter's tab, and several check the user session in
 * MembersApplication before choosing an action. Every branch dereferences presenter, so it must be
 * set before the first click. Some actions also send a tracking event through a helper afterwards.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.callbacks.AdjustHelper;
import app.callbacks.MainActivityTask;
import app.dialogs.AlertDialogBuilder;
import app.fragments.CoinDetailFragment;
import app.fragments.InformationTopListFragment;
import app.fragments.PointDetailFragment;
import app.fragments.ScanHistoryFragment;
import app.fragments.WeatherRegionLocationFragment;
import app.handlers.CardActionListener;
import app.handlers.DeleteHistoryCallback;
import app.handlers.MenuClickHandler;
import app.handlers.ScanHistoryPresenter;
import app.handlers.UcsCredential;
import app.http.DialogResultHandler;
import app.logging.AppLogger;
import app.util3.AppHelper;
import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.models.service.EcaLoginModel;
import com.prirenia.members.sharedobjects.AppStateStore;
import com.prirenia.members.sharedobjects.SessionStore;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.HashMap;
import java.util.List;

public final class MainMenuClickListener implements View.OnClickListener {
    public final int clickId;
    public MenuClickHandler presenter;

    public MainMenuClickListener(int clickType) {
        this.clickId = clickType;
    }

    @Override
    public final void onClick(View view) {
        // Tab indices used here: id 2 selects tab 2, 14 selects tab 1, 15 selects tab 3, 16
        // selects tab 0, and any id outside 0 to 16 selects tab 4.
        switch (clickId) {
            case 0: {
                MenuClickHandler presenter = this.presenter;
                // getClass() throws NullPointerException when presenter is unset, so the click
                // fails before any logging or state change.
                presenter.getClass();
                Object[] obj = new Object[0];

                AppLogger logger = AppLogger.instance;
                logger.getClass();
                UcsCredential.logDebug(obj);

                // The flag is set first, so it is already true when hideProgress runs.
                presenter.pendingRefresh = true;
                presenter.hideProgress();
                return;
            }
            case 1: {
                this.presenter.getClass();
                Object[] obj = new Object[0];

                AppLogger logger = AppLogger.instance;
                logger.getClass();
                UcsCredential.logDebug(obj);

                // Opens modal 2 with no argument, the same call that id 7 makes when no session is
                // ready.
                MenuClickHandler.getMainActivity().openModal(2, null);
                return;
            }
            case 2:
                this.presenter.selectTab(2);
                return;
            case 3: {
                MenuClickHandler presenter = this.presenter;
                presenter.getClass();

                Object[] obj = new Object[0];

                AppLogger logger = AppLogger.instance;
                logger.getClass();
                UcsCredential.logDebug(obj);

                // Ids 3 and 4 call the same method with the clicked view and differ only in the
                // boolean: true for 3, false for 4.
                presenter.openNetshopFromFloating(view,  true);
                return;
            }
            case 4: {
                MenuClickHandler presenter = this.presenter;
                presenter.getClass();

                Object[] obj = new Object[0];

                AppLogger logger = AppLogger.instance;
                logger.getClass();
                UcsCredential.logDebug(obj);

                presenter.openNetshopFromFloating(view, false);
                return;
            }
            case 5: {
                this.presenter.getClass();
                Object[] obj = new Object[0];

                AppLogger logger = AppLogger.instance;
                logger.getClass();
                UcsCredential.logDebug(obj);

                MenuClickHandler.getMainActivity().showFragment(new WeatherRegionLocationFragment());
                return;
            }
            case 6: {
                this.presenter.getClass();

                MainActivity activity = MenuClickHandler.getMainActivity();

                MembersApplication.instance.getClass();
                // This NFC flag decides both the dialog items and the index handed to
                // DialogResultHandler.
                boolean canUseNfc = MembersApplication.getSharedObjects().version.getCanUseNfc();

                String[] items;
                // i is 0 when NFC is usable, paired with the four-item list that starts with the
                // touch item, and 1 otherwise, paired with the three-item list.
                int i = !canUseNfc ? 1 : 0;
                if (canUseNfc)
                    items = new String[]{activity.getString(R.string.dialog_scan_select_item_touch), activity.getString(R.string.dialog_scan_select_item_barcode), activity.getString(R.string.dialog_scan_select_item_qrcode), activity.getString(R.string.dialog_scan_select_item_history)};
                else
                    items = new String[]{activity.getString(R.string.dialog_scan_select_item_barcode), activity.getString(R.string.dialog_scan_select_item_qrcode), activity.getString(R.string.dialog_scan_select_item_history)};

                AlertDialogBuilder dialog = new AlertDialogBuilder(activity);
                dialog.setTitle(R.string.dialog_scan_select_title);

                dialog.items = items;
                dialog.setNegativeButton(R.string.dialog_negative_cancel);
                dialog.listener = new DialogResultHandler(i, activity);
                dialog.show();

                return;
            }
            case 7: {
                this.presenter.getClass();

                AppStateStore sessionStore = MembersApplication.instance.userSession;
                // Id 7 acts only when the session is not ready, opening modal 2; with a ready
                // session the click does nothing.
                if (!sessionStore.isSessionReady()) {
                    MenuClickHandler.getMainActivity().openModal(2, null);
                }
                return;
            }
            case 8: {
                this.presenter.getClass();

                Object[] obj = new Object[0];

                AppLogger logger = AppLogger.instance;
                logger.getClass();
                UcsCredential.logDebug(obj);

                AppStateStore sessionStore = MembersApplication.instance.userSession;
                SessionStore state = (SessionStore) sessionStore.store;
                String str1 = state.memberType;
                String str2 = state.cardType;

                // A ready session with a member type shows PointDetailFragment, except that member
                // type "01" with a card type other than "F0" or "F1" goes through the
                // verified-member check. No ready session, or a null member type, runs
                // MainActivityTask 4 through runIfNotTemporaryMember.
                if (sessionStore.isSessionReady() && str1 != null) {
                    if (!TextUtils.equals(str2, "F0") && !TextUtils.equals(str2, "F1")) {
                        if (TextUtils.equals(str1, "01")) {

                            // A verified member runs MainActivityTask 7 through
                            // runIfNotTemporaryMember; otherwise guardTemporaryMemberAction
                            // receives the activity.
                            if (sessionStore.isMemberVerified()) {
                                MainActivity activity = MenuClickHandler.getMainActivity();
                                AppHelper.runIfNotTemporaryMember(activity, new MainActivityTask(activity, 7));
                            } else {
                                AppHelper.guardTemporaryMemberAction(MenuClickHandler.getMainActivity());
                            }
                        } else {
                            MenuClickHandler.getMainActivity().showFragment(new PointDetailFragment());
                            AdjustHelper.trackEvent(R.string.adjust_points);
                        }
                    } else {
                        MenuClickHandler.getMainActivity().showFragment(new PointDetailFragment());
                        AdjustHelper.trackEvent(R.string.adjust_points);
                    }
                } else {
                    MainActivity activity = MenuClickHandler.getMainActivity();
                    AppHelper.runIfNotTemporaryMember(activity, new MainActivityTask(activity, 4));
                }
                return;
            }
            case 9: {
                this.presenter.getClass();
                androidx.fragment.app.FragmentManager fragmentManager = MenuClickHandler.getMainActivity().getActiveFragmentManager();
                // Picks the fragment at the back-stack count minus one, or index 0 when the back
                // stack is empty; for example, a count of 3 reads getFragments().get(2).
                int index = fragmentManager.getBackStackEntryCount();
                List list = fragmentManager.getFragments();
                if (index > 0) {
                    index--;
                } else {
                    index = 0;
                }
                Fragment fragment = (Fragment) list.get(index);
                // The click is a no-op if the fragment at that index is not a ScanHistoryFragment, or
                // if its model has no history.
                if (fragment instanceof ScanHistoryFragment) {
                    ScanHistoryPresenter model = ((ScanHistoryFragment) fragment).binding.listener;
                    if (model.hasScanItems()) {
                        AlertDialogBuilder dialog = new AlertDialogBuilder(model.activity);
                        dialog.setTitle(R.string.scan_history_all_delete_dialog_title);
                        // Two fixed items; cancelable is false, and DeleteHistoryCallback receives
                        // the model with argument 0 as the dialog listener.
                        dialog.items = new String[]{"\u306f\u3044", "\u3044\u3044\u3048"};
                        dialog.cancelable = false;
                        dialog.listener = new DeleteHistoryCallback(model, 0);
                        dialog.show();
                    }
                }
                return;
            }
            case 10:
                this.presenter.getClass();
                // Opens the list built by newInstance(1), then sends the new-info tracking event.
                MenuClickHandler.getMainActivity().showFragment(InformationTopListFragment.newInstance(1));
                AdjustHelper.trackEvent(R.string.adjust_new_info);
                return;
            case 11: {
                this.presenter.getClass();
                Object[] obj = new Object[0];

                AppLogger logger = AppLogger.instance;
                logger.getClass();
                UcsCredential.logDebug(obj);

                MenuClickHandler.getMainActivity().handleEmptyStack();
                return;
            }
            case 12: {
                this.presenter.getClass();
                Object[] obj = new Object[0];

                AppLogger logger = AppLogger.instance;
                logger.getClass();
                UcsCredential.logDebug(obj);

                AppStateStore sessionStore = MembersApplication.instance.userSession;
                String str = ((SessionStore) sessionStore.store).memberType;

                // Uses the same session test as id 8: a ready session with a member type shows
                // CoinDetailFragment, otherwise MainActivityTask 1 runs through
                // runIfNotTemporaryMember.
                if (sessionStore.isSessionReady() && str != null) {
                    MenuClickHandler.getMainActivity().showFragment(new CoinDetailFragment());
                    AdjustHelper.trackEvent(R.string.adjust_coins);
                } else {
                    MainActivity activity = MenuClickHandler.getMainActivity();
                    AppHelper.runIfNotTemporaryMember(activity, new MainActivityTask(activity, 1));
                }
                return;
            }
            case 13: {
                MenuClickHandler presenter = this.presenter;
                presenter.getClass();
                // While the tracking flag is true, the click does nothing at all, not even the
                // debug log.
                if (MembersApplication.instance.tracking) {
                    return;
                }

                Object[] obj = new Object[0];

                AppLogger logger = AppLogger.instance;
                logger.getClass();
                UcsCredential.logDebug(obj);

                // Order of checks: a restricted card opens modal 8 first. Next, a session that is
                // not ready, or that lacks a member type, gets the login choice dialog. Then card
                // type "F0" or "F1" opens modal 1, member type "01" needs verification, and any
                // other member type opens modal 1.
                if (MembersApplication.instance.preferences.isCardRestricted()) {
                    MenuClickHandler.getMainActivity().openModal(8, null);
                } else {
                    AppStateStore sessionStore = MembersApplication.instance.userSession;
                    SessionStore state = (SessionStore) sessionStore.store;
                    String str1 = state.memberType;
                    String str2 = state.cardType;

                    if (!sessionStore.isSessionReady() || str1 == null) {
                        String sessionType = ((SessionStore) MembersApplication.instance.userSession.store).memberType;
                        MainActivity activity = MenuClickHandler.getMainActivity();

                        GoogleApiAvailability instance2 = GoogleApiAvailability.getInstance();

                        String[] items;
                        // 0 is ConnectionResult.SUCCESS; when Google Play services is not
                        // available, the third of the four items is left out, leaving three.
                        if (instance2.isGooglePlayServicesAvailable(presenter.context) == 0)
                            items = new String[]{activity.getString(R.string.dialog_login_dpoint_prirenia_point), activity.getString(R.string.dialog_login_dpoint_r), activity.getString(R.string.dialog_login_dpoint_d), activity.getString(R.string.dialog_login_dpoint_t)};
                        else
                            items = new String[]{activity.getString(R.string.dialog_login_dpoint_prirenia_point), activity.getString(R.string.dialog_login_dpoint_r), activity.getString(R.string.dialog_login_dpoint_t)};

                        MainActivity activity2 = MenuClickHandler.getMainActivity();
                        AlertDialogBuilder dialog = new AlertDialogBuilder(activity2);

                        dialog.setTitle(R.string.dialog_login_dpoint_title);
                        dialog.items = items;
                        dialog.setNegativeButton(R.string.dialog_negative_cancel);
                        dialog.cancelable = false;
                        // The dialog has cancelable set to false, and its listener is a
                        // CardActionListener built with the presenter and argument 0.
                        dialog.listener = new CardActionListener(presenter, 0);
                        dialog.show();
                    } else if (TextUtils.equals(str2, "F0") || TextUtils.equals(str2, "F1")) {
                        MenuClickHandler.getMainActivity().openModal(1, null);
                        AdjustHelper.trackEvent(R.string.adjust_members_card);
                    } else if (TextUtils.equals(str1, "01")) {
                        if (sessionStore.isMemberVerified()) {
                            MainActivity activity3 = MenuClickHandler.getMainActivity();
                            // A verified "01" member gets the request dialog built from the title5
                            // and message5 strings instead of the card modal.
                            AppHelper.showCardDialog(activity3, activity3.getString(R.string.dialog_request_title5), activity3.getString(R.string.dialog_request_message5));
                        } else {
                            AppHelper.guardTemporaryMemberAction(MenuClickHandler.getMainActivity());
                        }
                    } else {
                        MenuClickHandler.getMainActivity().openModal(1, null);
                        AdjustHelper.trackEvent(R.string.adjust_members_card);
                    }
                }
                return;
            }
            case 14:
                this.presenter.selectTab(1);
                AdjustHelper.trackEvent(R.string.adjust_coupons);
                return;
            case 15:
                this.presenter.selectTab(3);
                AdjustHelper.trackEvent(R.string.adjust_shop_and_flyers);
                return;
            case 16: {
                MenuClickHandler menuHandler = this.presenter;
                // Unlike ids 14 and 15, this tab switch sends an event built from a parameter map
                // rather than a fixed event id.
                menuHandler.selectTab(0);

                MembersApplication.instance.getClass();
                EcaLoginModel loginModel = MembersApplication.getSharedObjects().ecaLogin;
                // The sid parameter is an empty string when there is no login model or its member
                // sid is empty; otherwise the sid itself is sent.
                String str4 = (loginModel == null || TextUtils.isEmpty(loginModel.getMemberSid())) ? "" : loginModel.getMemberSid();
                HashMap map = new HashMap<>();
                map.put(menuHandler.context.getResources().getString(R.string.adjust_param_sid), str4);

                AdjustHelper.trackEventWithParams(map);
                return;
            }
            default:
                // Any id not matched above, including 17 or a negative id, selects tab 4 and sends
                // the service tracking event.
                this.presenter.selectTab(4);
                AdjustHelper.trackEvent(R.string.adjust_service);
        }
    }
}
