/*
 * Keeps smart-shopping cart state in the default Realm and steers the user between a live cart
 * session and a fresh barcode scan. storeShopModel and clearCartData write or delete the stored
 * CartSessionInfo and CartItemInfo records, showSelectDialog either asks about a live session or
 * clears the cart and opens the barcode reader, and acceptTerms renews the session, marks it
 * accepted and reports the outcome to the inherited handler. Each Realm instance opened here is
 * closed on success and closed before rethrowing on failure.
 */
package app.handlers;

import android.os.Handler;

import app.callbacks.DialogResultListener;
import app.databinding.BaseActionBinding;
import app.dialogs.AlertDialogBuilder;
import app.fragments.BarcodeReaderFragment;
import app.logging.AppLogger;
import app.util.MemberHelper;
import app.util3.AppHelper;
import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.models.common.CartItemInfo;
import com.prirenia.members.models.common.CartSessionInfo;
import com.prirenia.members.models.common.SmartShoppingShopModel;
import com.prirenia.members.sharedobjects.ShopActionTask;
import io.realm.Realm;
import io.realm.RealmResults;

public final class SmartShoppingHandler extends PullRefreshPresenter2 {

    public BaseActionBinding subject;
    public MainActivity activity;
    public String serviceHours;
    public SmartShoppingShopModel shopModel;

    public SmartShoppingHandler(FragmentCallback screenContext) {
        super(screenContext);
    }

    /**
     * With no stored session, a CallbackDispatcher transaction (mode 3) runs with only the model;
     * with one, its acceptance flag is read first and passed with the model to a ShopActionTask
     * (mode 22).
     */
    public static void storeShopModel(final SmartShoppingShopModel shopModel) {
        final Realm realm = Realm.getDefaultInstance();
        try {
            CartSessionInfo cartSessionInfo = realm.where(CartSessionInfo.class).findFirst();
            if (cartSessionInfo == null) {
                realm.executeTransaction(new CallbackDispatcher(shopModel, 3));
            } else {
                String acceptanceFlag = cartSessionInfo.getAcceptanceFlag();
                // The transaction runs on a second default instance that is closed on its own,
                // while the outer instance stays open until the method ends.
                final Realm realm2 = Realm.getDefaultInstance();
                try {
                    realm2.executeTransaction(new ShopActionTask(shopModel, acceptanceFlag, 22));
                } catch (Throwable th) {
                    if (realm2 != null) {
                        try {
                            realm2.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
                realm2.close();
            }
        } catch (Throwable th3) {
            if (realm != null) {
                try {
                    realm.close();
                } catch (Throwable th4) {
                    th3.addSuppressed(th4);
                }
            }
            throw th3;
        }
        realm.close();
    }

    /**
     * Deletes every CartSessionInfo, then every CartItemInfo, each in its own instance and
     * transaction; an empty table skips its transaction, and an error in the first step stops the
     * second from running.
     */
    public static void clearCartData() {
        final Realm realm = Realm.getDefaultInstance();
        try {
            RealmResults<CartSessionInfo> results = realm.where(CartSessionInfo.class).findAll();
            if (!results.isEmpty()) {
                realm.beginTransaction();
                results.deleteAllFromRealm();
                realm.commitTransaction();
            }
        } catch (Throwable th3) {
            if (realm != null) {
                try {
                    realm.close();
                } catch (Throwable th4) {
                    th3.addSuppressed(th4);
                }
            }
            throw th3;
        }
        realm.close();
        final Realm realm2 = Realm.getDefaultInstance();
        try {
            RealmResults<CartItemInfo> results2 = realm2.where(CartItemInfo.class).findAll();
            if (!results2.isEmpty()) {
                realm2.beginTransaction();
                results2.deleteAllFromRealm();
                realm2.commitTransaction();
            }
        } catch (Throwable th) {
            if (realm2 != null) {
                try {
                    realm2.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        realm2.close();
    }

    public static void showSelectDialog() {
        // The cast throws ClassCastException if the current activity is not a MainActivity.
        final MainActivity mainActivity = (MainActivity) MembersApplication.instance.scheduler.currentActivity;
        // Both checks must pass; a session that exists but is not live takes the clear-and-scan
        // path.
        if (MemberHelper.hasCartSession() && MemberHelper.isCartSessionLive()) {
            String[] select = {mainActivity.getString(R.string.common_ok), mainActivity.getString(R.string.common_ng)};
            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(mainActivity);
            alertDialogBuilder.setTitle(R.string.smart_shopping_select_dialog_title_2);
            alertDialogBuilder.items = select;
            alertDialogBuilder.cancelable = false;
            // The dialog is marked not cancelable, and the OK or NG choice goes to
            // DialogResultListener with mode 8.
            alertDialogBuilder.listener = new DialogResultListener(mainActivity, 8);
            alertDialogBuilder.show();
        } else {
            // Cart records are cleared before handleEmptyStack runs and the barcode reader opens
            // with 3.
            clearCartData();
            mainActivity.handleEmptyStack();
            mainActivity.showFragment(BarcodeReaderFragment.newInstance(3));
        }
    }

    /**
     * If MemberHelper.isCartSessionUsable() is true, the cart session is renewed, the flag is set to
     * "1" and message 1 is sent. Otherwise the session-invalid dialog is shown and message 2 is
     * sent.
     */
    public final void acceptTerms() {
        AppLogger.logger.getClass();
        UcsCredential.logDebug(new Object[0]);
        if (MemberHelper.isCartSessionUsable()) {
            MemberHelper.renewCartSession();
            final Realm realm = Realm.getDefaultInstance();
            try {
                // Marks the stored cart session as accepted.
                CartSessionInfo cartSession = realm.where(CartSessionInfo.class).findFirst();
                // With no stored session nothing is marked, but message 1 is still sent.
                if (cartSession != null) {
                    realm.beginTransaction();
                    cartSession.setAcceptanceFlag("1");
                    realm.commitTransaction();
                }
            } catch (Throwable th) {
                if (realm != null) {
                    try {
                        realm.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            realm.close();
            // Message 1 goes out only after the instance is closed, and not at all if the Realm
            // work threw.
            Handler handler = getHandler();
            handler.sendMessage(handler.obtainMessage(1));
        } else {
            // Relies on the public activity field being set beforehand; this class does not assign
            // it.
            AppHelper.showSessionInvalidDialog(activity);
            Handler handler = getHandler();
            handler.sendMessage(handler.obtainMessage(2));
        }
    }
}
