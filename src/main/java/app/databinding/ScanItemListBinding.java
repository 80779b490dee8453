package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.prirenia.members.R;
import android.widget.LinearLayout;

/**
 * No variables are observed: n() always returns false, and executeBindings() only clears the flags.
 */
public final class ScanItemListBinding extends BaseBinding{

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.scan_item_area, 1);
        viewIdMap.put(R.id.scan_item_date, 2);
        viewIdMap.put(R.id.scan_item_image, 3);
        viewIdMap.put(R.id.scan_no_item_caution, 4);
        viewIdMap.put(R.id.scan_item_name, 5);
        viewIdMap.put(R.id.scan_item_favorite, 6);
    }
    public long dirtyFlags;

    public ScanItemListBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The 0x2 set here is consumed by executeBindings() without touching any view; dirtyFlags otherwise
            // starts at 0.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public ScanItemListBinding(View root) {
        this(root, mapBindings(null, root, 7, null, viewIdMap));
    }

    private ScanItemListBinding(View root, Object[] bindings) {
        // The count 7 covers indices 0 to 6. Only the LinearLayout root at 0 has its tag
        // cleared.
        this(0, root, null);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
