package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import app.handlers.ScanHistoryFragment;
import com.prirenia.members.R;

/**
 * Binding with three id-mapped views at indices 1 to 3. Dirty bit 0x1 marks a change on the
 * model's field 0, and 0x2 is set by k().
 */
public final class ScanListBinding extends ContentFrameBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.scan_list_layout, 1);
        sViewsWithIds.put(R.id.scan_list, 2);
        sViewsWithIds.put(R.id.scan_no_list_area, 3);
    }

    public ScanListBinding(Object bindingComponent, View root, FrameLayout layout) {
        super(bindingComponent, root, layout);
    }

    @Override
    public final boolean n(int bindingId, int localFieldId, Object object) {
        switch (bindingId) {
        case 0 :
            return onChangeModel((ScanHistoryFragment) object, localFieldId);
        }
        return false;
    }

    private boolean onChangeModel(ScanHistoryFragment model, int fieldId) {
        switch (fieldId) {
        case 0 :
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void e() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final void k() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        o();
    }

    @Override
    public final boolean j() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
