/*
 * Concrete page binding that maps its two text views by id and keeps only a dirty flag:
 * invalidateAll sets bit 1 and executeBindings clears it without writing to any view. No object is
 * observed, so onFieldChange always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirenia.members.R;
import android.widget.FrameLayout;

public final class PageBinding extends PageBaseBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // page_child fills slot 1 and becomes childView; page_parent fills slot 2 and becomes
        // parentView.
        VIEW_IDS.put(R.id.page_child, 1);
        VIEW_IDS.put(R.id.page_parent, 2);
    }

    public long dirtyFlags;

    @SuppressWarnings("ConstantConditions")
    public PageBinding(@Nullable final Object bindingComponent, @NonNull final View root,
                  @NonNull final TextView page, @NonNull final TextView count) {
        // The page view is passed as the child and the count view as the parent.
        super(bindingComponent, root, page, count);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(final int field, final Object object, final int vid) {
        switch (field) {
            default:
                return false;
        }
    }

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public PageBinding(View root) {
        this(root, mapBindings(null, root, 3, null, VIEW_IDS));
    }

    private PageBinding(View root, Object[] bindings) {
        this(null, root, (TextView) bindings[1], (TextView) bindings[2]);
        // Marks all bits until invalidateAll narrows them to bit 1 and schedules the first pass.
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
