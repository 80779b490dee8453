package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.prirenia.members.R;
import app.handlers.CouponDetailPresenter2;

/**
 * Dirty bits: 1 means field 0 reported change id 0, and 2 is the value invalidateAll() resets to. executeBindings() binds
 * nothing, so the bits only decide what hasPendingBindings() reports.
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
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int i) {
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
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public OrderHistoryListBinding(View root) {
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private OrderHistoryListBinding(View root, Object[] bindings) {
        this(null, root, (FrameLayout) bindings[0]);
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
