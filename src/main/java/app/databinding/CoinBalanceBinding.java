/*
 * Binds a layout of a background image, a coin image and a coin-count text by mapping its views
 * into four slots and handing an image and the count text to the ImageTextBinding superclass. No
 * expressions are bound, so the dirty flags only record that a rebind was requested, and
 * executeBindings() clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prirenia.members.R;

public final class CoinBalanceBinding extends ImageTextBinding  {

    /**
     * Maps view ids to binding slots 1 to 3; slot 0 is the layout's root LinearLayout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.bg_image, 1);
        viewIdMap.put(R.id.coin_image, 2);
        viewIdMap.put(R.id.coin_count_text, 3);
    }

	/**
	 * Starts with every bit set, then the constructor's invalidateAll() replaces it with 0x1; executeBindings() has nothing
	 * to bind and only clears it.
	 */
	public long dirtyFlags = -1L;

	public CoinBalanceBinding(final View root) {
		this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIdMap));
	}

    private CoinBalanceBinding(final View root, final Object[] bindings) {
        // Slot 1 (bg_image) and slot 3 (coin_count_text) go to the superclass; slot 2 (coin_image)
        // is mapped but not passed on.
        super(root, (ImageView) bindings[1], (TextView) bindings[3], null);
        final LinearLayout coinBalanceContainerView0 = (LinearLayout) bindings[0];
        coinBalanceContainerView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
}
