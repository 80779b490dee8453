/*
 * Binding for a tab layout. It maps the views and clears the root's binding tag but binds no data,
 * so executeBindings only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.prirenia.members.R;
import android.widget.RelativeLayout;

public final class TabBinding extends BaseBinding {
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // The tab text gets slot 1 by id; it is mapped but not kept in a field.
        VIEWS_WITH_IDS.put(R.id.tab_text, 1);
    }

    public TabBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A full rebind is bit 1 here.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public TabBinding(View root) {
        // Two slots: the tagged root in 0 and the tab text in 1.
        this(root, mapBindings(null, root, 2, null, VIEWS_WITH_IDS));
    }

    private TabBinding(View root, Object[] bindings) {
        // Delegates to the public three-argument constructor with zero observable slots and no
        // binding component.
        this(0, root, null);
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
