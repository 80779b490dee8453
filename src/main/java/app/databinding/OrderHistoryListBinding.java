package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.prirenia.members.R;
import app.handlers.CouponDetailPresenter2;

/**
 * Dirty bits: 1 means field 0 reported change id 0, and 2 is the value k() resets to. e() binds
 * nothing, so the bits only decide what j() reports.
 */
public final class OrderHistoryListBinding extends ContainerFrameBinding {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smart_shopping_order_history_list_layout, 1);
        sViewsWithIds.put(R.id.smart_shopping_order_history_list, 2);
        sViewsWithIds.put(R.id.smart_shopping_order_history_no_list, 3);
    }

    public OrderHistoryListBinding(Object view, View root, FrameLayout container) {
        super(view, root, container);
    }

    /**
     * Pending while any dirty bit is set. The lock covers only the read, so the flags can change
     * right after.
     */
    @Override
    public final boolean j() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.o();
    }

    @Override
    public final boolean n(int localFieldId, int i, Object object) {
        if (localFieldId != 0)
            return false;
        // The cast throws ClassCastException if field 0 is given any type other than
        // CouponDetailPresenter2.
        CouponDetailPresenter2 model = (CouponDetailPresenter2) object;
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void e() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
