/*
 * Binds a pull-to-refresh list layout and gives its list a fixed footer and header. Slots from
 * mapBindings go to the base class as empty text (3), list (1) and refresh frame (2), and the root
 * sits at slot 0. A view model change only sets flag 0x1, which executeBindings clears without
 * acting on it. Only flag 0x2, set by invalidateAll, makes it add the list decorations.
 */
package app.databinding;

import android.view.View;

import app.handlers.ShopListController;
import app.util.AppUtils;

public final class ItemListBinding extends PullRefreshEmptyBaseBinding {

    public static final android.util.SparseIntArray viewIdMap;

    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.prirenia.members.R.id.pull_to_refresh_frame, 2);
        viewIdMap.put(com.prirenia.members.R.id.empty_view, 3);
    }

    public long dirtyFlags = -1L;

    public ItemListBinding(View root) {
        // Four slots: the root, the list found by its binding tag, and the two id-mapped views.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, viewIdMap));
    }
    private ItemListBinding(View root, Object[] bindings) {
        super(null, root, (android.widget.TextView) bindings[3]
            , (android.widget.ListView) bindings[1]
            , (in.srain.cube.views.ptr.PtrFrameLayout) bindings[2]
            );
        this.listView.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ShopListController) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ShopListController objViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while bindings
        // run sets a bit again and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full rebind adds the footer and header; each later invalidateAll() calls these
        // two methods again.
        if ((dirtyFlags & 0x2L) != 0) {
                AppUtils.addListFooter(this.listView, com.prirenia.members.R.layout.item_list_footer_24);
                AppUtils.addListHeader(this.listView, com.prirenia.members.R.layout.item_list_16);
        }
    }

}
