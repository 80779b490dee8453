package app.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.FrameLayout;

/**
 * There are no variables here. n() ignores every change and executeBindings() only clears the flags, so this
 * class never writes to the text views.
 */
public final class DateTextBinding extends SingleTextBaseBinding {

    public static final android.util.SparseIntArray viewIdMap;

    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.prirenia.members.R.id.date_text, 1);
    }

    public long dirtyFlags;

    public DateTextBinding(Object _bindingComponent, View root, TextView title) {
        super(_bindingComponent, root, title);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. It keeps hasPendingBindings() true until executeBindings() clears it.
                this.dirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public DateTextBinding(View root) {
        this(root, mapBindings(null, root, 2, null, viewIdMap));
    }

    private DateTextBinding(View root, Object[] bindings) {
        // The count 2 covers the FrameLayout root at 0 and the TextView at 1, which is the only
        // child passed to the constructor.
        this(null, root, (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
