/*
 * Wraps a cart item layout whose sixteen views are located by id but never bound. executeBindings
 * only clears the dirty flags, and onFieldChange ignores every change. The root LinearLayout at
 * slot 0 is handed to the superclass together with 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.prirenia.members.R;

public final class SmartShoppingCartItemBinding3 extends CartItemBaseBinding {
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags;

    static {
        SparseIntArray include1 = new SparseIntArray();
        sViewIds = include1;
        // Each id fills one of slots 1 to 16 of the 17-slot array; slot 0 is the root, taken from
        // its tag.
        include1.put(R.id.smart_shopping_cart_item_area, 1);
        include1.put(R.id.item_image, 2);
        include1.put(R.id.maker_name_model_area, 3);
        include1.put(R.id.txt_cart_item_maker_and_name, 4);
        include1.put(R.id.txt_item_model, 5);
        include1.put(R.id.txt_total_name, 6);
        include1.put(R.id.txt_price, 7);
        include1.put(R.id.txt_qty_name, 8);
        include1.put(R.id.txt_qty, 9);
        include1.put(R.id.txt_equal, 10);
        include1.put(R.id.txt_total_price, 11);
        include1.put(R.id.btn_minus, 12);
        include1.put(R.id.btn_plus, 13);
        include1.put(R.id.btn_delete, 14);
        include1.put(R.id.txt_item_error, 15);
        include1.put(R.id.main_separator, 16);
    }

    public SmartShoppingCartItemBinding3(Object obj, View view, LinearLayout bindings, int i) {
        // This constructor leaves mDirtyFlags at 0; the View constructor goes through it and sets
        // the flags afterwards.
        super(obj, view, bindings, i);
    }


    final public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    final public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    final public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used, and each pass clears it without touching any view.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    final public boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public SmartShoppingCartItemBinding3(View root) {
        this(root, mapBindings(null, root, 17, null, sViewIds));
    }

    private SmartShoppingCartItemBinding3(View root, Object[] bindings) {
        this(null, root, (LinearLayout) bindings[0], 1);
        // The -1 is replaced by 1 in invalidateAll below, so one pass stays pending until
        // executeBindings clears it.
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
