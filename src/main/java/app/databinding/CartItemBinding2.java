package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.prirenia.members.R;

/**
 * Declares sixteen view ids but binds nothing. n() always returns false, and executeBindings() only clears the
 * flags.
 */
public final class CartItemBinding2 extends CartItemBaseBinding {

    public static final android.util.SparseIntArray VIEW_IDS
            = new android.util.SparseIntArray();

    static {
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

    public CartItemBinding2 (Object binding, final View view, final LinearLayout container, int localFieldCount) {
        super(binding, view, container, localFieldCount);
    }

    /**
     * Starts at 0. Only invalidateAll() sets bit 0x1, which makes hasPendingBindings() true until the next executeBindings().
     */
    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing without reading is enough because no branch depends on the flags.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public CartItemBinding2(View root) {
        this(root, mapBindings(null, root, 17, null, VIEW_IDS));
    }

    private CartItemBinding2(View root, Object[] bindings) {
        this(null, root, (LinearLayout) bindings[0], 1);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
