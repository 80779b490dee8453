package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.handlers.ServiceListUpdater;

import com.prirenia.members.R;
import com.prirenia.members.views.customs.PullToRefreshLayout;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import android.widget.LinearLayout;

/**
 * Adds a footer row to the sticky-header list during a full pass. View-model changes alone do
 * nothing to the views.
 */
public final class StickyListFooterBinding extends PullListBindingBase {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pull_to_refresh_layout, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
    }

    /**
     * Receives its views directly, not through a bindings array, and does not call invalidateAll() itself.
     */
    public StickyListFooterBinding(View root, TextView emptyView, PullToRefreshLayout pullToRefreshLayout, Object bindingComponent, StickyListHeadersListView listView) {
        super(root, emptyView, pullToRefreshLayout, bindingComponent, listView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that executeBindings() acts on.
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

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ServiceListUpdater) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ServiceListUpdater ViewModel, int fieldId) {
        // fieldId 0 sets 0x1, which executeBindings() records but never checks.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This branch runs only on passes where invalidateAll() has set 0x2.
        if ((dirtyFlags & 0x2L) != 0) {
            // adds the list footer after a full invalidation
            StickyListHeadersListView listView = this.listView;
            // Inflating with a null parent means the footer root gets no layout params from a
            // parent.
            View footer = LayoutInflater.from(listView.getContext()).inflate(R.layout.item_list_footer_88, null);
            // The false argument makes the footer row unselectable, and no data object is attached
            // to it.
            listView.addFooterView(footer, null, false);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public StickyListFooterBinding(View root) {
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private StickyListFooterBinding(View root, Object[] bindings) {
        this(root, (TextView) bindings[3], (PullToRefreshLayout) bindings[2], null, (StickyListHeadersListView) bindings[1]);
        // -1L has all 64 bits set. As in every hand-built case here, it is assigned right after
        // construction and before any tags are cleared, setRootTag runs, or invalidateAll runs.
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Only the root element and listView have their tags cleared. The TextView and the
        // PullToRefreshLayout keep whatever tags they had.
        ((StickyListHeadersListView) bindings[1]).setTag(null);
        // setRootTag and invalidateAll come last in every hand-built case, after all fields and
        // tags are in place.
        setRootTag(root);
        invalidateAll();
    }
}
