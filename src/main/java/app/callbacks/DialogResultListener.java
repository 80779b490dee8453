/*
 * Reacts to the buttons and list items of the main activity's dialogs. The mode given at
 * construction picks which branch of onDialogResult runs. Branches open modals, system settings
 * screens, a web page or shopping fragments through the MainActivity, reading Realm rows and
 * shared preferences as needed. Modes outside 0 to 8 act as a relay: they clear the activity's
 * errorDialogShown flag and pass both the result and the cancel on to activity.dialogHost, when
 * one is set. Cancel does nothing for modes 0 to 8.
 */
package app.callbacks;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.models.common.CartSessionInfo;
import com.prirenia.members.models.common.UserInfoData;
import com.prirenia.members.sharedobjects.ShopActionTask;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.dialogs.DialogListener;
import app.fragments.BarcodeReaderFragment;
import app.fragments.NoopFinishListener;
import app.fragments.OrderHistoryFragment;
import app.fragments.SignUpBrowserFragment;
import app.fragments.SmartShoppingTutorialFragment;
import app.handlers.SmartShoppingMode;
import app.handlers.MainActivityCallback;
import app.handlers.SmartShoppingHandler;
import app.rx.RxRegistry;
import app.util.MemberHelper;
import app.util.UrlUtils;
import io.realm.Realm;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds no state beyond its two final fields, and nothing checks that a result code fits the
 * branch, so the mode must match the dialog this listener is attached to.
 */
public final class DialogResultListener implements DialogListener {

    public final int mode;
    public final MainActivity activity;

    public DialogResultListener(final MainActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onDialogResult(final int requestCode, final int resultCode, final Bundle dialogResult) {
        switch (this.mode) {
            case 0: {
                @NonNull final MainActivity activity = this.activity;

                // The after-auto-login flag is cleared whatever button was pressed, before the result is checked.
                MembersApplication.instance.preferences.setAfterAutoLogin(false);

                // Only a positive press logs the analytics event and opens modal 9 with sign-up
                // browser arguments; any other button just leaves the flag cleared above.
                if (resultCode == DialogInterface.BUTTON_POSITIVE) {
                    Analytics.logScreenWithRes(R.string.category_links, R.string.links_open, R.string.open_account_registration_temporary_user);
                    Bundle browserArgs = SignUpBrowserFragment.createArguments(1, "https://www.shop.example/api/aplRegLp?_rk=3&_ky=");
                    activity.openModal(9, browserArgs);
                }

                break;
            }
            case 1: {
                @NonNull final MainActivity activity = this.activity;

                // The static childClickCount is reset on every press, positive or not, before
                // modal 2 may open.
                MainActivity.childClickCount = 0;

                if (resultCode == DialogInterface.BUTTON_POSITIVE) {
                    activity.openModal(2, null);
                }

                break;
            }
            case 2: {
                @NonNull final MainActivity activity = this.activity;

                if (resultCode == DialogInterface.BUTTON_POSITIVE) {
                    activity.openModal(5, null);
                }

                break;
            }
            case 3: {
                @NonNull final MainActivity activity = this.activity;

                if (resultCode == DialogInterface.BUTTON_POSITIVE) {
                    final NoopFinishListener listener = new NoopFinishListener(3);
                    final String url = "https://www.shop.example/member/EPM01001.html?utm_source=ShopApp&utm_medium=app&utm_campaign=app_menu#MC0002";
                    // The page opens through UrlUtils with a NoopFinishListener of mode 3 and a
                    // null third argument.
                    UrlUtils.openUrl(activity, url, null, listener);
                }

                break;
            }
            case 4: {
                @NonNull final MainActivity activity = this.activity;
                if (resultCode == DialogInterface.BUTTON_POSITIVE) {
                    // Builds an app-details settings intent aimed at this app's package through a
                    // package URI, the same screen that mode 6 opens with the Settings constant.
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Uri uri = Uri.fromParts("package", MembersApplication.instance.getApplicationContext().getPackageName(), null);
                    intent.setData(uri);
                    activity.startActivity(intent);
                }
                break;
            }
            case 5: {
                if (resultCode == DialogInterface.BUTTON_POSITIVE) {
                    @NonNull final MainActivity activity = this.activity;
                    Intent intent = new Intent();
                    // Unlike modes 4 and 6, this intent carries no data URI.
                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    activity.startActivity(intent);
                }
                break;
            }
            case 6: {
                @NonNull final MainActivity activity = this.activity;
                if (resultCode == DialogInterface.BUTTON_POSITIVE) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", MembersApplication.instance.getApplicationContext().getPackageName(), null);
                    intent.setData(uri);
                    activity.startActivity(intent);
                }
                break;
            }
            case 7: {
                @NonNull final MainActivity activity = this.activity;

                // A negative press ends here, so only results 0 and 1 go on; any other code passes
                // both checks and does nothing.
                if (resultCode == DialogInterface.BUTTON_NEGATIVE) {
                    break;
                }

                // Smart Shopping
                if (resultCode == 0) {
                    // Without camera permission, the code only requests it with request code 1000
                    // and stops, so the shopping flow does not start in this call.
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1000);
                    }
                    else {
                        // A cart session that exists and is still live goes to the select dialog
                        // instead; otherwise the cart data is cleared before a fresh start.
                        if (MemberHelper.hasCartSession() && MemberHelper.isCartSessionLive()) {
                            SmartShoppingHandler.showSelectDialog();
                        }
                        else {
                            SmartShoppingHandler.clearCartData();

                            //Determine which fragment has to open
                            try (Realm realm = Realm.getDefaultInstance()) {
                                UserInfoData userInfoData = realm.where(UserInfoData.class).findFirst();
                                if (userInfoData != null && userInfoData.getShoppingTutorialShown() != null && userInfoData.getShoppingTutorialShown()) {
                                    BarcodeReaderFragment barcodeReaderFragment = BarcodeReaderFragment.newInstance(3);
                                    activity.showFragment(barcodeReaderFragment);
                                }
                                else if (userInfoData != null && userInfoData.getShoppingTutorialShown() == null || userInfoData != null && userInfoData.getShoppingTutorialShown() != null && !userInfoData.getShoppingTutorialShown()) {
                                    SmartShoppingTutorialFragment smartShoppingTutorialFragment = SmartShoppingTutorialFragment.newInstance(SmartShoppingMode.SMART_SHOPPING_LAUNCH);
                                    activity.showFragment(smartShoppingTutorialFragment);
                                }
                            }
                        }
                    }
                }
                else if (resultCode == 1) {
                    // Item 1 needs no permission or cart check and opens the order history
                    // directly.
                    OrderHistoryFragment orderHistoryFragment = new OrderHistoryFragment();
                    activity.showFragment(orderHistoryFragment);
                }

                break;
            }
            case 8: {
                @NonNull final MainActivity activity = this.activity;

                if (resultCode == 0) {
                    // Only the first CartSessionInfo row is read; with none, nothing happens.
                    // getStoreCode runs while the chain is built inside the try, so the value is
                    // read before the Realm closes, even though the request finishes later.
                    try (Realm realm = Realm.getDefaultInstance()) {
                        CartSessionInfo cartSessionInfo = realm.where(CartSessionInfo.class).findFirst();
                        if (cartSessionInfo != null) {
                            // The store fetch runs on the IO scheduler and delivers on the main
                            // thread. Success goes to MainActivityCallback mode 0 and errors go to
                            // ShopActionTask mode 23, while the subscription is kept in
                            // RxRegistry.
                            RxRegistry.register(MembersApplication.instance.connectivity.getApis()
                                    .fetchStore(cartSessionInfo.getStoreCode())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new MainActivityCallback(activity, 0), new ShopActionTask(this, activity, 23)));
                        }
                    }
                }
                else if (resultCode == 1) {
                    SmartShoppingHandler.clearCartData();
                    // Unlike mode 7, a missing row or a null flag both lead to the tutorial here,
                    // and handleEmptyStack runs before either fragment is shown.
                    try (Realm realm = Realm.getDefaultInstance()) {
                        UserInfoData userInfoData = realm.where(UserInfoData.class).findFirst();
                        if (userInfoData != null && userInfoData.getShoppingTutorialShown() != null && userInfoData.getShoppingTutorialShown()) {
                            activity.handleEmptyStack();
                            BarcodeReaderFragment barcodeReaderFragment = BarcodeReaderFragment.newInstance(3);
                            activity.showFragment(barcodeReaderFragment);
                        } else {
                            activity.handleEmptyStack();
                            SmartShoppingTutorialFragment smartShoppingTutorialFragment = SmartShoppingTutorialFragment.newInstance(SmartShoppingMode.SMART_SHOPPING_LAUNCH);
                            activity.showFragment(smartShoppingTutorialFragment);
                        }
                    }
                }
                break;
            }
            default: {
                @NonNull final MainActivity activity = this.activity;

                // errorDialogShown is cleared before forwarding, so it resets even when there is no dialog
                // host.
                activity.errorDialogShown = false;

                // When dialogHost is null, the result is dropped after the flag reset.
                @Nullable final DialogListener client = activity.dialogHost;

                if (client != null) client.onDialogResult(requestCode, resultCode, dialogResult);

                break;
            }
        }
    }

    @Override
    public final void onDialogCancel(final int requestCode, final Bundle dialogUnderFinish) {
        // Cancel is ignored for every mode from 0 to 8; only the relay branch reacts, matching the
        // default branch of onDialogResult.
        switch (this.mode) {
            case 0: {
                break;
            }
            case 1: {
                break;
            }
            case 2: {
                break;
            }
            case 3: {
                break;
            }
            case 4: {
                break;
            }
            case 5: {
                break;
            }
            case 6: {
                break;
            }
            case 7: {
                break;
            }
            case 8: {
                break;
            }
            default: {
                @NonNull final MainActivity activity = this.activity;

                activity.errorDialogShown = false;

                @Nullable final DialogListener client = activity.dialogHost;

                if (client != null) client.onDialogCancel(requestCode, dialogUnderFinish);

                break;
            }
        }
    }
}
