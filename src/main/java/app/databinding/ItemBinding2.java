/*
 * Binding for a list item that observes a PointSummary in local slot 0 and only records dirty
 * bits; executeBindings clears them without touching any view. Bit 1 marks a change to field 0 of
 * the summary and bit 2 a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.prirenia.members.R;

import app.handlers.PointSummary;
import android.widget.LinearLayout;

public final class ItemBinding2 extends BaseBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // These ids fill slots 1 and 2 of the three-slot array that mapBindings builds; slot 0 is
        // the tagged root.
        VIEW_IDS.put(R.id.item_date, 1);
        VIEW_IDS.put(R.id.item_point, 2);
    }

    public long dirtyFlags;

    public ItemBinding2(final int localFieldCount, final View root, final Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(final int vid, final Object object, final int field) {
        if (vid != 0) {
            return false;
        }

        final PointSummary summary = (PointSummary) object;

        switch (field) {
            case 0: {
                synchronized (this) {
                    // Returning true lets the base class schedule a rebind for the new bit.
                    dirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public ItemBinding2(View root) {
        this(root, mapBindings(null, root, 3, null, VIEW_IDS));
    }

    private ItemBinding2(View root, Object[] bindings) {
        // The chained constructor passes a local field count of 1 for the observed summary.
        this(1, root, null);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
