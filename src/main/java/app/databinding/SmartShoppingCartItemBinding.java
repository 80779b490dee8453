package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.prirenia.members.R;

/**
 * Has no bound expressions: executeBindings() only clears the flags and n() ignores every change notification.
 */
public final class SmartShoppingCartItemBinding extends CartItemBaseBinding  {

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
	 * Starts at 0 because the constructor does not call invalidateAll(). invalidateAll() sets 0x1, and hasPendingBindings() then reports
	 * pending work until the next executeBindings().
	 */
	public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

	public SmartShoppingCartItemBinding(final Object bindingComponent, final View root,
			final LinearLayout linearLayout, final int itemIdx) {
		super(bindingComponent, root, linearLayout, itemIdx);
	}

	/**
	 * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
	 * binding over them.
	 */
	public SmartShoppingCartItemBinding(View root) {
		this(root, mapBindings(null, root, 17, null, viewIdMap));
	}

	private SmartShoppingCartItemBinding(View root, Object[] bindings) {
		this(null, root, (LinearLayout) bindings[0], 1);
		this.dirtyFlags = -1L;
		((LinearLayout) bindings[0]).setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
