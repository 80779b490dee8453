/*
 * Binding for a cart-item layout that has no binding expressions. It maps the layout's views once,
 * and executeBindings only clears the pending flag. The root LinearLayout from slot 0 goes to the
 * base class, and the item's child views occupy slots 1 to 16 through VIEW_IDS.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.prirenia.members.R;

public final class SmartShoppingCartItemBinding2 extends CartItemBaseBinding {

    /**
     * Only 0 or 1 after construction; nothing but invalidateAll sets it non-zero.
     */
    public long dirtyFlags;
    /**
     * Finds the item's child views by id, filling slots 1 to 16.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.smart_shopping_cart_item_area, 1);
        VIEW_IDS.put(R.id.item_image, 2);
        VIEW_IDS.put(R.id.maker_name_model_area, 3);
        VIEW_IDS.put(R.id.txt_cart_item_maker_and_name, 4);
        VIEW_IDS.put(R.id.txt_item_model, 5);
        VIEW_IDS.put(R.id.txt_total_name, 6);
        VIEW_IDS.put(R.id.txt_price, 7);
        VIEW_IDS.put(R.id.txt_qty_name, 8);
        VIEW_IDS.put(R.id.txt_qty, 9);
        VIEW_IDS.put(R.id.txt_equal, 10);
        VIEW_IDS.put(R.id.txt_total_price, 11);
        VIEW_IDS.put(R.id.btn_minus, 12);
        VIEW_IDS.put(R.id.btn_plus, 13);
        VIEW_IDS.put(R.id.btn_delete, 14);
        VIEW_IDS.put(R.id.txt_item_error, 15);
        VIEW_IDS.put(R.id.main_separator, 16);
    }

    /**
     * The view-mapping constructor passes 1 as the last argument.
     */
    public SmartShoppingCartItemBinding2(Object obj, View v, LinearLayout linearLayout, int localFieldId) {
        super(obj, v, linearLayout, localFieldId);
    }

    @Override
    public final void executeBindings() {
        // No view depends on data, so a pass does nothing but clear the flag.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks a rebind as pending even though the rebind changes no view.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Returns false for every field, since this binding registers no observables.
        return false;
    }

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public SmartShoppingCartItemBinding2(View root) {
        // 17 slots: slot 0 is the tagged root, 1 to 16 are the ids above.
        this(root, mapBindings(null, root, 17, null, VIEW_IDS));
    }

    private SmartShoppingCartItemBinding2(View root, Object[] bindings) {
        this(null, root, (LinearLayout) bindings[0], 1);
        // Set after the delegated constructor has run; invalidateAll below then narrows it to 1.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Ties the binding to the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }
}
