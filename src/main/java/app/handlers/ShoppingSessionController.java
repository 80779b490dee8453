/*
 * Drives smart-shopping shop selection for a BarcodeReaderFragment. validateShopCode checks a
 * scanned code and fetches the shop, registerShopCode registers one shop, and submitSessionAction
 * submits the stored cart session. Each of these sends its request on an I/O thread, handles
 * results on the main thread and keeps the Disposable in RxRegistry. Invalid codes and invalid
 * sessions end in non-cancelable dialogs.
 */
package app.handlers;

import android.content.Context;

import androidx.transition.f_2;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.models.common.CartSessionInfo;
import com.prirenia.members.sharedobjects.MultiCallback;

import app.dispatch.DispatchingCallback;
import app.fragments.BarcodeReaderFragment;
import app.fragments.LoginResultCallback;
import app.scanner.CallbackDispatcher;
import app.util.MemberHelper;
import app.dialogs.AlertDialogBuilder;
import io.realm.Realm;
import app.rx.RxRegistry;

import java.util.ArrayList;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ShoppingSessionController extends PullRefreshPresenter2
{
    public Context context;
    public Boolean checkedFlag;
    public Boolean enabledFlag;

    /**
     * The dialog has a single close button and cannot be cancelled; its listener is a
     * LoginResultCallback of kind 4 bound to the fragment.
     */
    public static void showErrorDialog(int titleRes, String message, BarcodeReaderFragment fragment)
    {
        var dialog = new AlertDialogBuilder(fragment);
        dialog.setTitle(titleRes);
        dialog.message = message;
        dialog.setNegativeButton(R.string.dialog_negative_close);
        dialog.cancelable = false;
        dialog.listener = new LoginResultCallback(fragment, 4);
        dialog.show();
    }

    public final void validateShopCode(String shopCode, BarcodeReaderFragment fragment)
    {
        UcsCredential.logDebug(new Object[0]);

        // 店舗コードは5桁の数字のみ受け付ける
        if (shopCode != null && (!shopCode.matches("[0-9]+") || shopCode.length() != 5)) {
            // A non-null code is rejected unless it is exactly five digits: "1234a" and "123456"
            // fail, while "01234" passes. A null code skips this check and is sent to fetchShop.
            // hasPermission is set before the error dialog is shown.
            fragment.hasPermission = true;
            showErrorDialog(
                    R.string.error_title_common_new,
                    fragment.getContext().getResources().getString(R.string.smart_shopping_error_msg_shop_code_not_number),
                    fragment
            );
            return;
        }
        // Success goes to MultiCallback with kind 22 and failure goes to
        // SmartShoppingProductHandler with kind 0; both hold this controller.
        var disposable = MembersApplication.instance.connectivity
                .getApis()
                .fetchShop(shopCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new MultiCallback(this, 22),
                        new SmartShoppingProductHandler(this, fragment, 0)
                );
        RxRegistry.add(disposable);
	}

	public final void registerShopCode(String shopCode, BarcodeReaderFragment fragment)
	{
		// registerShops takes a list, so the single code is wrapped in a one-element list.
		var shops = new ArrayList<String>();
		shops.add(shopCode);

		MembersApplication app = MembersApplication.instance;
		Context context = app.appContext;
        // CallbackDispatcher with kind 15 runs as the finally action after success, error or
        // disposal; failures go to SmartShoppingProductHandler with kind 2.
        var disposable = app.connectivity
                .getApis()
                .registerShops(shops)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new CallbackDispatcher(15))
                .subscribe(
                        new f_2(this, 3, fragment, context),
                        new SmartShoppingProductHandler(this, fragment, 2)
                );
        RxRegistry.add(disposable);
	}

    /**
     * Submits the stored cart session for the current shop. It only proceeds when isCartSessionUsable
     * returns true; otherwise a non-cancelable dialog is shown.
     */
    public final void submitSessionAction(String currentShopCode, BarcodeReaderFragment fragment)
    {
        UcsCredential.logDebug(new Object[0]);

        if (MemberHelper.isCartSessionUsable()) {
            MemberHelper.renewCartSession();
            fragment.hasPermission = true;

            // The Realm instance is closed in finally; the request arguments are read from the
            // record before that happens.
            Realm realm = Realm.getDefaultInstance();
            try {
                // With no stored CartSessionInfo no request is sent, but the cart session has
                // already been renewed and hasPermission set.
                CartSessionInfo sessionInfo = (CartSessionInfo) realm.where(CartSessionInfo.class).findFirst();
                if (sessionInfo != null) {
                    // The stored store code, the current shop code and the stored acceptance flag
                    // are submitted. Success goes to SmartShoppingProductHandler with kind 1,
                    // failure to CallbackDispatcher with kind 16, and CallbackDispatcher with kind
                    // 15 runs at the end.
                    var disposable = MembersApplication.instance.connectivity
                            .getApis()
                            .submitSession(sessionInfo.getStoreCode(), currentShopCode, sessionInfo.getAcceptanceFlag())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(new CallbackDispatcher(15))
                            .subscribe(
                                    new SmartShoppingProductHandler(this, fragment, 1),
                                    new CallbackDispatcher(16)
                            );
                    RxRegistry.add(disposable);
                }
            } finally {
                realm.close();
            }
        } else {
            // The invalid-session dialog has only an OK button, and its listener, a
            // DispatchingCallback of kind 18, holds this controller.
            var dialog = new AlertDialogBuilder(fragment);
            dialog.setMessage(R.string.smart_shopping_session_invalid_msg_text);
            dialog.setPositiveButton(R.string.dialog_positive_ok);
            dialog.cancelable = false;
            dialog.listener = new DispatchingCallback(this, 18);
            dialog.show();
        }
    }

    public ShoppingSessionController(FragmentCallback host)
    {
        super(host);
    }
}
