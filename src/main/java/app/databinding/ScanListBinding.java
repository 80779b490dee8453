package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import app.handlers.ScanHistoryPresenter;
import com.prirenia.members.R;

/**
 * Binding with three id-mapped views at indices 1 to 3. Dirty bit 0x1 marks a change on the
 * model's field 0, and 0x2 is set by invalidateAll().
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
    public final boolean onFieldChange(int bindingId, Object object, int localFieldId) {
        switch (bindingId) {
        case 0 :
            return onChangeModel((ScanHistoryPresenter) object, localFieldId);
        }
        return false;
    }

    private boolean onChangeModel(ScanHistoryPresenter model, int fieldId) {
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
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public ScanListBinding(View root) {
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private ScanListBinding(View root, Object[] bindings) {
        // The count 4 covers the FrameLayout root at 0, a LinearLayout at 1, the
        // RecyclerView at 2 and another LinearLayout at 3. Only the root goes to the
        // constructor and has its tag cleared.
        this(null, root, (FrameLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
