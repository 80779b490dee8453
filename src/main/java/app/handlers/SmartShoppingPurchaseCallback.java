/*
 * Handles the outcome of a purchase request for the cart screen. Both kinds reach the
 * SmartShoppingCartPresenter through the DispatchingCallback's target. Kind 0 takes the error, and
 * for an ApiException shows a close-only dialog, clearing the cart on detail code "40010". Other
 * kinds take the OptionalValue result. A result code of "9" shows an item-error dialog answered by
 * RxSingleChain. Any other code tracks the confirmed screen and saves the purchase through an
 * async Realm transaction built from the stored cart session.
 */
package app.handlers;

import app.logging.AppLogger;
import com.prirenia.members.R;
import com.prirenia.members.models.common.CartSessionInfo;
import com.prirenia.members.models.common.SmartShoppingCartItemError;
import com.prirenia.members.models.common.SmartShoppingPurchaseModel;

import app.api.OptionalValue;
import app.callbacks.ReproFacade;
import app.dialogs.AlertDialogBuilder;
import app.dispatch.DispatchingCallback;
import app.errors.ErrorHandler;
import errors.ApiException;
import credential.RxSingleChain;

import java.util.List;

import io.realm.Realm;
import io.reactivex.functions.Consumer;

public final class SmartShoppingPurchaseCallback implements Consumer {
    public final int kind;
    /**
     * Not a presenter itself: its target is cast to SmartShoppingCartPresenter in both branches.
     */
    public final DispatchingCallback presenter;

    public SmartShoppingPurchaseCallback(DispatchingCallback presenter, int i) {
        this.kind = i;
        this.presenter = presenter;
    }

    @Override // Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Failure path. An ApiException gets its own close-only dialog here. Every other
                // throwable goes to ErrorHandler.showError.
                Throwable th = (Throwable) obj;
                DispatchingCallback dispatchingCallback = this.presenter;
                dispatchingCallback.getClass();
                AppLogger.e(new Object[0]);
                SmartShoppingCartPresenter smartShoppingCartPresenter = (SmartShoppingCartPresenter) dispatchingCallback.target;
                // The network error text is the default message, kept for every detail code except
                // "40010".
                String string = smartShoppingCartPresenter.activity.getResources().getString(R.string.error_message_network);
                if (th instanceof ApiException) {
                    ApiException errorInfo = (ApiException) th;
                    // On "40010" the cart data is cleared and the exception's own message replaces
                    // the default text.
                    if (errorInfo.detailCode.equals("40010")) {
                        SmartShoppingHandler.clearCartData();
                        string = errorInfo.getMessage();
                    }
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(smartShoppingCartPresenter.activity);
                    alertDialogBuilder.setTitle(R.string.error_title_common);
                    alertDialogBuilder.message = string;
                    alertDialogBuilder.setNegativeButton(R.string.dialog_negative_close);
                    alertDialogBuilder.cancelable = false;
                    // DispatchingCallback kind 22 wraps the incoming callback and receives the
                    // dialog's close.
                    alertDialogBuilder.listener = new DispatchingCallback(dispatchingCallback, 22);
                    alertDialogBuilder.show();
                } else {
                    ErrorHandler.showError(th, 2, 11, false);
                }
                return;
            default:
                OptionalValue optionalValue = (OptionalValue) obj;
                DispatchingCallback dispatchingCallback2 = this.presenter;
                dispatchingCallback2.getClass();
                AppLogger.d(new Object[0]);
                // Only the exact string "9" selects the item-error path, and every other result
                // code counts as confirmed.
                boolean equals = ((SmartShoppingPurchaseModel) optionalValue.value).getResultCode().equals("9");
                Object value = optionalValue.value;
                SmartShoppingCartPresenter smartShoppingCartPresenter2 = (SmartShoppingCartPresenter) dispatchingCallback2.target;
                if (equals) {
                    // The item errors travel with the presenter to RxSingleChain kind 10, the
                    // listener of the OK button.
                    List<SmartShoppingCartItemError> errors = ((SmartShoppingPurchaseModel) value).getErrors();
                    AlertDialogBuilder alertDialogBuilder2 = new AlertDialogBuilder(smartShoppingCartPresenter2.activity);
                    alertDialogBuilder2.setTitle(R.string.error_title_common_new);
                    alertDialogBuilder2.setMessage(R.string.smart_shopping_error_msg_cart_item_error);
                    alertDialogBuilder2.setPositiveButton(R.string.dialog_positive_ok);
                    alertDialogBuilder2.cancelable = false;
                    alertDialogBuilder2.listener = new RxSingleChain(smartShoppingCartPresenter2, errors, 10);
                    alertDialogBuilder2.show();
                } else {
                    // The confirmed screen is tracked before the cart session is read.
                    ReproFacade.trackScreen(R.string.view_name_smart_shopping_purchase_confirmed, R.string.title_smart_shopping_purchase_confirmed);
                    SmartShoppingPurchaseModel smartShoppingPurchaseModel = (SmartShoppingPurchaseModel) value;
                    smartShoppingCartPresenter2.getClass();
                    Realm realm = Realm.getDefaultInstance();
                    try {
                        // The first CartSessionInfo row supplies the store name and code. With no
                        // such row, nothing is saved and no transaction starts.
                        smartShoppingCartPresenter2.cartSession = (CartSessionInfo) realm.where(CartSessionInfo.class).findFirst();
                        if (smartShoppingCartPresenter2.cartSession != null) {
                            String storeName = smartShoppingCartPresenter2.cartSession.getStoreName();
                            String storeCode = smartShoppingCartPresenter2.cartSession.getStoreCode();
                            Realm transactionRealm = Realm.getDefaultInstance();
                            try {
                                // PurchaseCallback kind 0 performs the write using the store
                                // values and the purchase model, and CallbackDispatcher kind 2 is
                                // passed as the transaction's callback.
                                transactionRealm.executeTransactionAsync(new PurchaseCallback(smartShoppingCartPresenter2, storeName, storeCode, smartShoppingPurchaseModel, 0), new CallbackDispatcher(smartShoppingCartPresenter2, 2));
                            } catch (Throwable th3) {
                                if (transactionRealm != null) {
                                    try {
                                        transactionRealm.close();
                                    } catch (Throwable th4) {
                                        th3.addSuppressed(th4);
                                    }
                                }
                                throw th3;
                            }
                            transactionRealm.close();
                        }
                    } catch (Throwable th5) {
                        // Each Realm instance is closed on every path. On failure the close error
                        // is added as suppressed and the original is rethrown.
                        if (realm != null) {
                            try {
                                realm.close();
                            } catch (Throwable th6) {
                                th5.addSuppressed(th6);
                            }
                        }
                        throw th5;
                    }
                    realm.close();
                }
                return;
        }
    }
}
