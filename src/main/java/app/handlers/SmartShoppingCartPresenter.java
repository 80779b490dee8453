/*
 * Holds the state of a cart screen: activity, binding, adapter, cart session and items.
 * confirmPurchase is the entry point for buying. Once the dialog is answered, the purchase outcome
 * reaches SmartShoppingPurchaseCallback, which reads the cart session from Realm into this
 * presenter. The activity field must be set before confirmPurchase, since both dialogs are built
 * from it.
 */
package app.handlers;

import android.os.Handler;

import app.databinding.ActionBarBinding;
import app.dialogs.AlertDialogBuilder;
import app.dispatch.DispatchingCallback;
import app.mypage.CartItemAdapter;
import app.util.MemberHelper;
import app.util3.AppHelper;

import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.models.common.CartSessionInfo;

import java.util.ArrayList;

public final class SmartShoppingCartPresenter extends PullRefreshPresenter2 {
    public MainActivity activity;
    public ActionBarBinding binding;
    public CartItemAdapter adapter;
    /**
     * Written by SmartShoppingPurchaseCallback from the first CartSessionInfo row. It is null when
     * no such row exists.
     */
    public CartSessionInfo cartSession;
    public ArrayList items;

    public SmartShoppingCartPresenter(FragmentCallback fragmentCallback) {
        super(fragmentCallback);
    }

    /**
     * When isCartSessionUsable is true, the cart session is renewed and a non-cancelable OK/Cancel
     * dialog is shown, which DispatchingCallback kind 23 answers. Otherwise the session-invalid
     * dialog is shown and message 1 is posted to the presenter's handler.
     */
    public final void confirmPurchase() {
        if (MemberHelper.isCartSessionUsable()) {
            MemberHelper.renewCartSession();
            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this.activity);
            alertDialogBuilder.setTitle(R.string.smart_shopping_cart_detail_screen_confirm_purchase_msg_text);
            alertDialogBuilder.setPositiveButton(R.string.dialog_positive_ok);
            alertDialogBuilder.setNegativeButton(R.string.dialog_negative_cancel);
            // Not cancelable, so the dialog closes only through its OK or Cancel button.
            alertDialogBuilder.cancelable = false;
            alertDialogBuilder.listener = new DispatchingCallback(this, 23);
            alertDialogBuilder.show();
            return;
        }
        AppHelper.showSessionInvalidDialog(this.activity);
        Handler handler = getHandler();
        // Message 1 is queued on the presenter's handler, so its handling runs after
        // confirmPurchase returns.
        handler.sendMessage(handler.obtainMessage(1));
    }
}
