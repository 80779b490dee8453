/*
 * Runs one of several UI actions on the main activity, chosen by the kind fixed at construction,
 * so a caller can post a given step as a Runnable. Kinds 0 to 8 show a dialog, either built here
 * with AlertDialogBuilder or through AppHelper's login and card dialogs, and kind 9 registers the
 * toolbar listeners. Kind 10 and the default branch read the shared version and app-settings
 * models and move to the update, maintenance or end-of-service screen. Each navigation tries the
 * application's thread pool first, then the activity's fragmentNavigator, then the application
 * scheduler.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.models.service.MsaAppSettingsModel;
import com.prirenia.members.models.service.MsaVersionModel;

import app.dialogs.AlertDialogBuilder;
import app.fragments.EndOfServiceStatusFragment;
import app.fragments.MaintenanceStatusFragment;
import app.fragments.SplashFragment;
import app.fragments.UpdateRequestStatusFragment;
import m7.c_2;
import app.support.VersionChecker;
import app.util3.AppHelper;

public final class MainActivityTask implements Runnable {
    public final int kind;
    public final MainActivity activity;

    /**
     * Every branch reads the activity, so it must not be null.
     */
    public MainActivityTask(@NonNull final MainActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                @NonNull final MainActivity activity = this.activity;

                final String text = activity.getString(R.string.membercard_unavailable_users);
                // The dialog is non-cancelable, so the user must pick a button. The answer goes to
                // DialogResultListener mode 3, which opens the member web page on a positive
                // press.
                final AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(activity);
                dialogBuilder.message = text;
                dialogBuilder.setPositiveButton(R.string.dialog_positive_card_register);
                dialogBuilder.setNegativeButton(R.string.dialog_negative_cancel);
                dialogBuilder.cancelable = false;
                dialogBuilder.listener = new DialogResultListener(activity, 3);
                dialogBuilder.show();

                break;
            }
            case 1: {
                @NonNull final MainActivity activity = this.activity;

                final String title = activity.getString(R.string.dialog_request_title2);
                final String message = activity.getString(R.string.dialog_request_message2);

                // Kinds 1, 3, 4, 5 and 8 differ only in the title and message passed to
                // showLoginDialog; a null title or message is passed on as it is.
                AppHelper.showLoginDialog(activity, title, message);

                break;
            }
            case 2: {
                @NonNull final MainActivity activity = this.activity;

                final String title = activity.getString(R.string.dialog_unavailable_title);
                final String message = activity.getString(R.string.dialog_unavailable_message);

                // Only a positive button, labelled with the cancel text, is set, and this dialog
                // gets no listener here.
                final AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(activity);
                dialogBuilder.title = title;
                dialogBuilder.message = message;
                dialogBuilder.setPositiveButton(R.string.dialog_negative_cancel);
                dialogBuilder.cancelable = false;
                dialogBuilder.show();
                break;
            }
            case 3: {
                @NonNull final MainActivity activity = this.activity;

                final String title = activity.getString(R.string.dialog_request_title6);

                AppHelper.showLoginDialog(activity, title, null);

                break;
            }
            case 4: {
                @NonNull final MainActivity activity = this.activity;

                final String title = activity.getString(R.string.dialog_request_title1);
                final String message = activity.getString(R.string.dialog_request_message1);

                AppHelper.showLoginDialog(activity, title, message);

                break;
            }
            case 5: {
                @NonNull final MainActivity activity = this.activity;

                final String title = activity.getString(R.string.dialog_not_login_at_tpoint_error_message);

                AppHelper.showLoginDialog(activity, title, null);

                break;
            }

            case 6: {
                @NonNull final MainActivity activity = this.activity;

                final String title = activity.getString(R.string.dialog_request_title8);

                // Kinds 6 and 7 use showCardDialog instead of the login dialog and likewise differ
                // only in title and message.
                AppHelper.showCardDialog(activity, title, null);

                break;
            }
            case 7: {
                @NonNull final MainActivity activity = this.activity;

                final String title = activity.getString(R.string.dialog_request_title4);
                final String message = activity.getString(R.string.dialog_request_message4);

                AppHelper.showCardDialog(activity, title, message);

                break;
            }
            case 8: {
                @NonNull final MainActivity activity = this.activity;

                final String message = activity.getString(R.string.dialog_request_title7);

                AppHelper.showLoginDialog(activity, null, message);

                break;
            }
            case 9: {
                @NonNull final MainActivity activity = this.activity;
                activity.toolbarHelper.registerListeners();
                break;
            }
            case 10: {
                @NonNull final MainActivity activity = this.activity;

                final MsaVersionModel versionModel = MembersApplication.getSharedObjects().version;

                // An update is forced only when the version model exists, VersionChecker reports
                // an update as required, and the update screen is not already current; the last
                // check keeps repeated runs from stacking the same screen.
                if (versionModel != null && VersionChecker.isUpdateRequired(versionModel.getVersionModel())
                        && !(activity.getCurrentScreen() instanceof UpdateRequestStatusFragment)) {
                    // All navigations in this class follow the same order. The thread pool is used
                    // when the application has one. Otherwise open dialog fragments are dismissed
                    // and the activity's fragmentNavigator is used, with the application scheduler
                    // as the fallback when the navigator is null.
                    if (MembersApplication.instance.hasThreadPool()) {
                        MembersApplication.instance.getThreadPool().navigateTo(UpdateRequestStatusFragment.class);
                    }
                    else {
                        AppHelper.dismissDialogFragments(activity);
                        c_2 mainNavigator = activity.fragmentNavigator;
                        if (mainNavigator != null) {
                            mainNavigator.navigate(new UpdateRequestStatusFragment());
                        }
                        else {
                            MembersApplication.instance.scheduler.navigateTo(UpdateRequestStatusFragment.class);
                        }
                    }
                }
                break;
            }
            default: {
                @NonNull final MainActivity activity = this.activity;

                // Either the settings model or its maintenance part may be missing, and then the
                // task does nothing.
                MsaAppSettingsModel appSettingsModel = MembersApplication.getSharedObjects().appSettings;

                if (appSettingsModel == null) break;
                if (appSettingsModel.getMsaAppSettingsMaintenanceModel() == null) break;

                // The Android status picks the action: 0 leaves the maintenance screen, 1 shows
                // it, and 2 shows end of service; any other value changes nothing.
                switch (appSettingsModel.getMsaAppSettingsMaintenanceModel().getAndroidStatus()) {
                    case 0: {

                        // Status 0 acts only when the maintenance screen is current, so it never
                        // leaves an unrelated screen.
                        if (!(activity.getCurrentScreen() instanceof MaintenanceStatusFragment))
                            break;

                        if (MembersApplication.instance.hasThreadPool()) {
                            // With a thread pool, leaving maintenance is a plain goBack rather
                            // than a tab switch.
                            MembersApplication.instance.getThreadPool().goBack();
                        }
                        else {
                            c_2 mainNavigator = activity.fragmentNavigator;
                            if (mainNavigator != null) {
                                mainNavigator.b();
                                mainNavigator.selectTab(1);
                            }
                            else {
                                // No tabs yet: the start-up's maintenance screen hands over to the
                                // splash, which goes on with the start-up to home and registers the
                                // activity's receivers again as it leaves.
                                activity.releaseReceivers();
                                MembersApplication.instance.scheduler.replaceFragment(SplashFragment.class);
                            }
                        }
                        break;
                    }
                    case 1: {

                        // Status 1 returns early if the maintenance screen is already current, so
                        // repeated runs show it only once.
                        if (activity.getCurrentScreen() instanceof MaintenanceStatusFragment) break;

                        if (MembersApplication.instance.hasThreadPool()) {
                            MembersApplication.instance.getThreadPool().navigateTo(MaintenanceStatusFragment.class);
                        }
                        else {
                            // Dialog fragments are dismissed only on the paths without a thread
                            // pool, before the navigator or the scheduler takes over.
                            AppHelper.dismissDialogFragments(activity);
                            c_2 mainNavigator = activity.fragmentNavigator;
                            if (mainNavigator != null) {
                                mainNavigator.navigate(new MaintenanceStatusFragment());
                            }
                            else {
                                MembersApplication.instance.scheduler.navigateTo(MaintenanceStatusFragment.class);
                            }
                        }
                        break;
                    }
                    case 2: {

                        // Status 2 uses the same guard to keep the end-of-service screen from
                        // being stacked twice.
                        if (activity.getCurrentScreen() instanceof EndOfServiceStatusFragment) break;

                        if (MembersApplication.instance.hasThreadPool()) {
                            MembersApplication.instance.getThreadPool().navigateTo(EndOfServiceStatusFragment.class);
                        }
                        else {
                            AppHelper.dismissDialogFragments(activity);
                            c_2 mainNavigator = activity.fragmentNavigator;
                            if (mainNavigator != null) {
                                mainNavigator.navigate(new EndOfServiceStatusFragment());
                            }
                            else {
                                MembersApplication.instance.scheduler.navigateTo(EndOfServiceStatusFragment.class);
                            }
                        }
                    }
                }

                break;
            }
        }
    }
}
