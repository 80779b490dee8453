package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.prirenia.members.R;

/**
 * Declares sixteen view ids but binds nothing. n() always returns false, and e() only clears the
 * flags.
 */
public final class CartItemBinding2 extends LinearContainerBinding {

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
     * Starts at 0. Only k() sets bit 0x1, which makes j() true until the next e().
     */
    public long dirtyFlags;

    @Override
    public final boolean j() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        o();
    }

    @Override
    public final boolean n(int localFieldId,
                                        int fieldId, Object object) {
        return false;
    }

    @Override
    public final void e() {
        // Clearing without reading is enough because no branch depends on the flags.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
