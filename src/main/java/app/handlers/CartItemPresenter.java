package app.handlers;

import android.os.Handler;

import app.databinding.ItemBinding;
import app.dialoglisteners.DefaultDialogListener;
import app.dialogs.AlertDialogBuilder;
import app.util.MemberHelper;
import app.util3.AppHelper;

import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.models.common.CartItemInfo;

import io.realm.Realm;

/**
 * The product detail screen of smart shopping: the scanned item, the quantity chosen with the
 * plus and minus buttons (1 to 99) and its price label. addToCart puts the item into the cart
 * kept in Realm and goes back to scanning.
 */
public final class CartItemPresenter extends PullRefreshPresenter2 {
    public MainActivity activity;
    public ItemBinding view;
    public CartItemInfo cartItem;
    public String cartItemLabel;
    public int quantity;

    public CartItemPresenter(FragmentCallback host) {
        super(host);
    }

    public final void setQuantity(Integer quantity) {
        this.quantity = quantity;
        notifyPropertyChanged(38);
    }

    /**
     * Stops at 99, and at a quantity whose total price no longer fits an int, where the
     * quantity-limit dialog is shown instead.
     */
    public final void increaseQuantity() {
        if (this.quantity >= 99) {
            return;
        }
        int next = this.quantity + 1;
        try {
            if (Integer.parseInt(this.cartItem.getItemPrice()) <= Integer.MAX_VALUE / next) {
                setQuantity(next);
                return;
            }
        } catch (NumberFormatException e) {
            // A price that is not a number is refused the same way as one too large.
        }
        AlertDialogBuilder builder = new AlertDialogBuilder(this.activity);
        builder.setTitle(R.string.error_title_common_new);
        builder.setMessage(R.string.smart_shopping_error_msg_cart_item_amount_max_error);
        builder.setPositiveButton(R.string.dialog_positive_ok);
        builder.cancelable = false;
        builder.listener = new DefaultDialogListener();
        builder.show();
    }

    /** Never goes below 1. */
    public final void decreaseQuantity() {
        if (this.quantity > 1) {
            setQuantity(this.quantity - 1);
        }
    }

    /**
     * With a valid shopping session, the item goes into the cart with the chosen quantity: a row
     * of the same item code gets the quantity added (up to 99), any other item becomes a new row
     * after the last one. Message 1 then takes the screen back. Without a valid session the
     * session dialog is shown and message 2 leaves the shopping screens.
     */
    public final void addToCart() {
        Handler handler = getHandler();
        if (!MemberHelper.isCartSessionUsable()) {
            AppHelper.showSessionInvalidDialog(this.activity);
            handler.sendMessage(handler.obtainMessage(2));
            return;
        }
        MemberHelper.renewCartSession();
        final CartItemInfo item = this.cartItem;
        final int added = this.quantity;
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm transactionRealm) {
                    CartItemInfo stored = (CartItemInfo) transactionRealm.where(CartItemInfo.class)
                            .equalTo("itemCode", item.getItemCode()).findFirst();
                    if (stored != null) {
                        int total = Math.min(99, Integer.parseInt(stored.getItemQuantity()) + added);
                        stored.setItemQuantity(String.valueOf(total));
                        return;
                    }
                    Number lastSeqNo = transactionRealm.where(CartItemInfo.class).max("seqNo");
                    CartItemInfo row = transactionRealm.createObject(CartItemInfo.class);
                    row.setSeqNo(lastSeqNo == null ? 1 : lastSeqNo.intValue() + 1);
                    row.setItemCode(item.getItemCode());
                    row.setItemName(item.getItemName());
                    row.setItemModel(item.getItemModel());
                    row.setItemMaker(item.getItemMaker());
                    row.setItemPrice(item.getItemPrice());
                    row.setStockCategoryName(item.getStockCategoryName());
                    row.setEcImageUri(item.getEcImageUri());
                    row.setItemQuantity(String.valueOf(added));
                }
            });
        } finally {
            realm.close();
        }
        handler.sendMessage(handler.obtainMessage(1));
    }
}
