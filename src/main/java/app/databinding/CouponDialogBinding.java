/*
 * Holds a coupon dialog's image, detail button and close button without binding any data to them.
 * The public constructor maps the inflated views into numbered slots, hands three of them to the
 * superclass and calls invalidateAll. executeBindings only clears the dirty flag, so a rebind
 * changes no view. It only moves hasPendingBindings from true back to false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.prirenia.members.R;

public final class CouponDialogBinding extends ImageButtonBaseBinding {
    /**
     * Maps a view id to its slot in the array returned by mapBindings. Slot 0 is the root
     * LinearLayout, and four slots exist in all.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdToIndex.put(R.id.coupon_image, 1);
        viewIdToIndex.put(R.id.detail_button, 2);
        viewIdToIndex.put(R.id.close_button, 3);
    }

    public CouponDialogBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, CouponDialogBinding.viewIdToIndex));
    }

    private CouponDialogBinding(View root, Object[] bindings) {
        // The superclass takes the close button (slot 3) first, then the image (slot 1), then the
        // detail button (slot 2), so the slot numbers must stay in step with viewIdToIndex.
        super(null, root, (ImageView) bindings[3], (ImageView) bindings[1], (Button) bindings[2]);
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply. Clearing the flag is the whole binding pass, and
            // it makes hasPendingBindings report false.
            this.dirtyFlags = 0x0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding ever sets.
            this.dirtyFlags = 0x1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable object is registered, so every field change is ignored.
        return false;
    }
}
