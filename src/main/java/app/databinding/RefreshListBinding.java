/*
 * Binds a pull-to-refresh list layout: it maps the root, list, refresh container and empty view
 * into the superclass. On the rebind that invalidateAll requests, it decorates the list with a
 * divided footer and a header row. Presenter changes reported through onFieldChange only set a
 * pending bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.handlers.InformationListPresenter;
import app.util.AppUtils;

import com.prirenia.members.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public final class RefreshListBinding extends PullRefreshListBaseBinding {

    /**
     * Only two views need id entries: slot 2 becomes the PtrFrameLayout refresh container and slot
     * 3 the empty view, while slots 0 and 1 hold the tagged root and list view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.pull_to_refresh_frame, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
    }

    public RefreshListBinding(Object component, View view, TextView emptyView, RelativeLayout pullToRefreshFrame, ListView listView, PtrFrameLayout refreshContainer) {
        super(component, view, emptyView, pullToRefreshFrame, listView, refreshContainer);
    }

    @Override
    public final void executeBindings() {
        long flagBoxCount = 0L;
        synchronized (this) {
            flagBoxCount |= this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // This runs only on the initial-bind bit, and presenter changes (bit 1) do nothing here.
        // Each call to invalidateAll() adds another footer and header.
        if ((flagBoxCount & 2L) != 0) {
            AppUtils.addDividedListFooter(this.listView);
            // Inflated without a parent and added with null data and isSelectable false, so the
            // header row cannot be selected.
            View view = LayoutInflater.from(this.listView.getContext()).inflate(R.layout.item_list_16, null);
            this.listView.addHeaderView(view, null, false);
            this.listView.setHeaderDividersEnabled(true);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                InformationListPresenter viewData = (InformationListPresenter) object;
                // Only field id 0 sets bit 1; any other field is reported as unhandled.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public RefreshListBinding(View root) {
        // 4 slots: root and list at 0 and 1, then the two ids above.
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private RefreshListBinding(View root, Object[] bindings) {
        // The empty view comes from slot 3, and the root RelativeLayout from slot 0 is passed in
        // the pullToRefreshFrame position.
        this(null, root, (TextView) bindings[3], (RelativeLayout) bindings[0], (ListView) bindings[1], (PtrFrameLayout) bindings[2]);
        // invalidateAll below replaces this -1 with 2, so the first bind runs the footer and
        // header step.
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        ((ListView) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
