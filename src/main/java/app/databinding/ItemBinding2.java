package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.prirenia.members.R;

import app.handlers.PointSummary;

/**
 * Views found by id: the date in slot 1 and the point in slot 2. A pass binds no data and only
 * clears the flags.
 */
public final class ItemBinding2 extends BaseBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.item_date, 1);
        VIEW_IDS.put(R.id.item_point, 2);
    }

    /**
     * Dirty bits: 0x1 is field 0 of the PointSummary, 0x2 is a full rebind.
     */
    public long dirtyFlags;

    public ItemBinding2(final int localFieldCount, final View root, final Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    /**
     * There is nothing to apply, so this only clears the pending bits.
     */
    @Override
    public final void e() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        o();
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Only field 0 of local field 0 is handled; it sets bit 1 and returns true. Every other field
     * falls through to false.
     */
    @Override
    public final boolean n(final int vid, final int field, final Object object) {
        if (vid != 0) {
            return false;
        }

        final PointSummary summary = (PointSummary) object;

        switch (field) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
        return false;
    }
}
