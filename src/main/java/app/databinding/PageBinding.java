package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirenia.members.R;

/**
 * A page view with child and parent texts. No field is tracked and nothing is bound.
 */
public final class PageBinding extends PageBaseBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Child and parent are found by id into slots 1 and 2.
        VIEW_IDS.put(R.id.page_child, 1);
        VIEW_IDS.put(R.id.page_parent, 2);
    }

    public long dirtyFlags;

    /**
     * page becomes the child view and count becomes the parent view.
     */
    @SuppressWarnings("ConstantConditions")
    public PageBinding(@Nullable final Object bindingComponent, @NonNull final View root,
                  @NonNull final TextView page, @NonNull final TextView count) {
        super(bindingComponent, root, page, count);
    }

    @Override
    public final void e() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            // With no tracked fields, the full-rebind flag uses the lowest bit, 1.
            dirtyFlags = 0x1L;
        }
        o();
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * The first argument is switched on, whatever its name. This always returns false.
     */
    @Override
    public final boolean n(final int field, final int vid, final Object object) {
        switch (field) {
            default:
                return false;
        }
    }
}
