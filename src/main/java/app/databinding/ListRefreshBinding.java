/*
 * Binds a pull-to-refresh list screen, mapping the root layout, list, refresh frame and empty view
 * into the base binding. On a full rebind it lets AppUtils add a footer to the list and then
 * inflates a header layout into it with header dividers on. A controller is observed in local slot
 * 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.handlers.InformationNewsController;
import app.util.AppUtils;
import com.prirenia.members.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Bit 0x1 is a controller change and 0x2 a full rebind from invalidateAll(). A controller change sets its bit
 * but leaves the list untouched, since executeBindings() only tests 0x2.
 */
public final class ListRefreshBinding extends PullRefreshListBinding2 {

    /**
     * Slots 2 and 3 come from these ids; slots 0 and 1 are the tagged root layout and list, whose
     * tags the constructor clears.
     */
    public static final android.util.SparseIntArray VIEW_IDS
            = new android.util.SparseIntArray();

    static {
        VIEW_IDS.put(R.id.pull_to_refresh_frame, 2);
        VIEW_IDS.put(R.id.empty_view, 3);
    }

    public ListRefreshBinding (Object binding, final View view, TextView emptyView, RelativeLayout contentLayout, final ListView listView, PtrFrameLayout refreshLayout) {
        super(binding, view, emptyView, contentLayout, listView, refreshLayout);
    }

    /**
     * Starts at 0; the private constructor sets all bits, then invalidateAll() narrows them to
     * 0x2.
     */
    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeController((InformationNewsController) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true for fieldId 0, so the base class still schedules a pass, which finds no 0x2 bit
     * and writes nothing.
     */
    private boolean onChangeController(InformationNewsController Controller, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The header is only added on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            // Every pass with bit 0x2 repeats these calls, so each later invalidateAll() adds one
            // more header to the list.
            AppUtils.addDividedListFooter(this.listView);
            final ListView listView = this.listView;
            // Inflated with a null parent; the null data object and false make the header not
            // selectable.
            listView.addHeaderView(
                LayoutInflater.from(listView.getContext()).inflate(R.layout.item_list_16, null), null, false);
            listView.setHeaderDividersEnabled(true);
        }
    }

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public ListRefreshBinding(View root) {
        // Four slots: 0 root layout, 1 list, 2 refresh frame, 3 empty view.
        this(root, mapBindings(null, root, 4, null, VIEW_IDS));
    }

    private ListRefreshBinding(View root, Object[] bindings) {
        this(null, root, (TextView) bindings[3], (RelativeLayout) bindings[0], (ListView) bindings[1], (PtrFrameLayout) bindings[2]);
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        ((ListView) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
