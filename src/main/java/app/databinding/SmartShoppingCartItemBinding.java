package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.prirenia.members.R;

/**
 * Has no bound expressions: e() only clears the flags and n() ignores every change notification.
 */
public final class SmartShoppingCartItemBinding extends LinearContainerBinding  {

    /**
     * Slot 0 is not listed here; slots 1 to 16 are filled by id.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.smart_shopping_cart_item_area, 1);
        viewIdMap.put(R.id.item_image, 2);
        viewIdMap.put(R.id.maker_name_model_area, 3);
        viewIdMap.put(R.id.txt_cart_item_maker_and_name, 4);
        viewIdMap.put(R.id.txt_item_model, 5);
        viewIdMap.put(R.id.txt_total_name, 6);
        viewIdMap.put(R.id.txt_price, 7);
        viewIdMap.put(R.id.txt_qty_name, 8);
        viewIdMap.put(R.id.txt_qty, 9);
        viewIdMap.put(R.id.txt_equal, 10);
        viewIdMap.put(R.id.txt_total_price, 11);
        viewIdMap.put(R.id.btn_minus, 12);
        viewIdMap.put(R.id.btn_plus, 13);
        viewIdMap.put(R.id.btn_delete, 14);
        viewIdMap.put(R.id.txt_item_error, 15);
        viewIdMap.put(R.id.main_separator, 16);
    }

	/**
	 * Starts at 0 because the constructor does not call k(). k() sets 0x1, and j() then reports
	 * pending work until the next e().
	 */
	public long dirtyFlags;

    @Override
    public final void e() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        o();
    }

    @Override
    public final boolean n(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

	public SmartShoppingCartItemBinding(final Object bindingComponent, final View root,
			final LinearLayout linearLayout, final int itemIdx) {
		super(bindingComponent, root, linearLayout, itemIdx);
	}
}
