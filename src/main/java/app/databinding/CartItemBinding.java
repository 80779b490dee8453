/*
 * Binds a cart item row whose layout carries no bound expressions: it maps the row's views into
 * the superclass and keeps only pending-rebind bookkeeping. invalidateAll marks the binding dirty
 * and requests a rebind, executeBindings merely clears that mark, and no field change ever marks
 * it again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.prirenia.members.R;

public final class CartItemBinding extends CartItemBaseBinding {

    /**
     * Gives each view id its slot in the array mapBindings fills; slot 0 is the tagged root, so
     * these sixteen ids take slots 1 to 16.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Only bit 1 is ever set, and only by invalidateAll(). n() never adds bits.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.smart_shopping_cart_item_area, 1);
        sViewsWithIds.put(R.id.item_image, 2);
        sViewsWithIds.put(R.id.maker_name_model_area, 3);
        sViewsWithIds.put(R.id.txt_cart_item_maker_and_name, 4);
        sViewsWithIds.put(R.id.txt_item_model, 5);
        sViewsWithIds.put(R.id.txt_total_name, 6);
        sViewsWithIds.put(R.id.txt_price, 7);
        sViewsWithIds.put(R.id.txt_qty_name, 8);
        sViewsWithIds.put(R.id.txt_qty, 9);
        sViewsWithIds.put(R.id.txt_equal, 10);
        sViewsWithIds.put(R.id.txt_total_price, 11);
        sViewsWithIds.put(R.id.btn_minus, 12);
        sViewsWithIds.put(R.id.btn_plus, 13);
        sViewsWithIds.put(R.id.btn_delete, 14);
        sViewsWithIds.put(R.id.txt_item_error, 15);
        sViewsWithIds.put(R.id.main_separator, 16);
    }

    public CartItemBinding(Object component, View view, LinearLayout smartShoppingCartItemArea, int noticeContainer) {
        super(component, view, smartShoppingCartItemArea, noticeContainer);
    }

    @Override
    public final void executeBindings() {
        // No view is updated here; clearing under the same lock that hasPendingBindings and
        // invalidateAll use is what ends the pending state.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every field change is reported as unhandled, so only invalidateAll can make this binding
        // pending again.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public CartItemBinding(View root) {
        // 17 slots: the root at 0 plus the sixteen ids listed above.
        this(root, mapBindings(null, root, 17, null, sViewsWithIds));
    }

    private CartItemBinding(View root, Object[] bindings) {
        this(null, root, (LinearLayout) bindings[0], 1);
        // invalidateAll below replaces this -1 with 1, so a new binding starts pending with just
        // that bit.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
