/*
 * Binding for a cart item row that maps its views but writes no data to them. The single-view
 * constructor maps eight slots through viewIdToIndex, clears the root LinearLayout's tag, sets the
 * root tag and invalidates. executeBindings only clears the dirty flag, and onFieldChange ignores
 * every change, so a rebind leaves the views unchanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.prirenia.members.R;
import android.widget.LinearLayout;

public final class SmartCartItemBinding extends BaseBinding {

    /**
     * Ids for slots 1 to 7. Slot 0 is the root, found by its tag.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdToIndex.put(R.id.smart_shopping_cart_item_area, 1);
        viewIdToIndex.put(R.id.order_item_image, 2);
        viewIdToIndex.put(R.id.txt_order_item_maker_with_name, 3);
        viewIdToIndex.put(R.id.txt_order_item_model, 4);
        viewIdToIndex.put(R.id.txt_order_item_qty, 5);
        viewIdToIndex.put(R.id.txt_order_item_price, 6);
        viewIdToIndex.put(R.id.order_item_main_separator, 7);
    }

    /**
     * Passes the observable slot count, root and component straight to BaseBinding, in that order.
     */
    public SmartCartItemBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used. It only makes hasPendingBindings true until the next
            // pass.
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public SmartCartItemBinding(View root) {
        this(root, mapBindings(null, root, 8, null, viewIdToIndex));
    }

    private SmartCartItemBinding(View root, Object[] bindings) {
        // Delegates with zero observable slots and no component. Of the mapped views, only the
        // root in slot 0 is touched here.
        this(0, root, null);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
