package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.prirenia.members.R;

/**
 * No variables are observed: n() always returns false, and e() only clears the flags.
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
    public final void k() {
        synchronized (this) {
            // The 0x2 set here is consumed by e() without touching any view; dirtyFlags otherwise
            // starts at 0.
            dirtyFlags = 0x2L;
        }
        o();
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void e() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
