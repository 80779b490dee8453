package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.handlers.ServiceListUpdater;

import com.prirenia.members.R;
import com.prirenia.members.views.customs.PullToRefreshLayout;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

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
     * Receives its views directly, not through a bindings array, and does not call k() itself.
     */
    public StickyListFooterBinding(View root, TextView emptyView, PullToRefreshLayout pullToRefreshLayout, Object bindingComponent, StickyListHeadersListView listView) {
        super(root, emptyView, pullToRefreshLayout, bindingComponent, listView);
    }

    @Override
    public final void k() {
        synchronized(this) {
                // 0x2 is the only bit that e() acts on.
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

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ServiceListUpdater) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ServiceListUpdater ViewModel, int fieldId) {
        // fieldId 0 sets 0x1, which e() records but never checks.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void e() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This branch runs only on passes where k() has set 0x2.
        if ((dirtyFlags & 0x2L) != 0) {
            // adds the list footer after a full invalidation
            StickyListHeadersListView listView = this.listView;
            // Inflating with a null parent means the footer root gets no layout params from a
            // parent.
            View footer = LayoutInflater.from(listView.getContext()).inflate(R.layout.item_list_footer_88, null);
            // The false argument makes the footer row unselectable, and no data object is attached
            // to it.
            listView.a.addFooterView(footer, null, false);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
