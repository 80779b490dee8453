/*
 * Binding for a title-and-detail layout with no binding expressions. It only finds the two views
 * by id and hands them to the WrapTextBinding base, so executeBindings just clears the pending
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.prirenia.members.R;
import com.prirenia.members.views.customs.WrapTextView;

public final class TitleDetailBinding extends WrapTextBinding {

    /**
     * Becomes 1 through invalidateAll and 0 after a pass; nothing else changes it.
     */
    public long dirtyFlags;
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.title, 1);
        VIEW_IDS.put(R.id.detail, 2);
    }

    private static Object[] bindViews(View v) {
        // 3 slots: 0 is the tagged root LinearLayout, 1 the title and 2 the detail view.
        return ViewDataBinding.mapBindings(null, v, 3, null, VIEW_IDS);
    }

    public TitleDetailBinding(View v) {
        this(v, bindViews(v));
    }

    private TitleDetailBinding(View v, Object[] bindings) {
        // The detail TextView is passed before the title WrapTextView.
        super(null, v, (TextView) bindings[2], (WrapTextView) bindings[1]);
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(v);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // No view depends on data, so a pass only clears the flag.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            // Marks a rebind as pending even though the rebind changes no view.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing is observed, so every field change is reported as not handled.
        return false;
    }
}
