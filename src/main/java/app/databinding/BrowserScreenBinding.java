/*
 * Maps the in-app browser layout's views into the base binding's fields and keeps only a dirty
 * flag, since there are no variables to bind. invalidateAll sets the flag to 1, executeBindings
 * clears it, and onFieldChange ignores every field, so nothing else sets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.prirenia.members.R;
import com.roughike.bottombar.BottomBar;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Binds the in-app browser screen. It has no variables: BrowserFragment drives the web view and
 * puts the arrow buttons' binding into the bottom bar itself.
 */
public final class BrowserScreenBinding extends BaseWebBinding2 {

    /**
     * Maps each layout view id to its binding slot; slot 0, the root layout, has no entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pull_to_refresh_frame, 1);
        sViewsWithIds.put(R.id.web_view, 2);
        sViewsWithIds.put(R.id.bottom_bar, 3);
    }

    /**
     * The starting -1 is replaced with 1 by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    public BrowserScreenBinding(View root) {
        // Four slots: 0 is the root, and 1 to 3 come from sViewsWithIds.
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private BrowserScreenBinding(View root, Object[] bindings) {
        super(null, root, (BottomBar) bindings[3], (PtrFrameLayout) bindings[1], (WebView) bindings[2]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to write to the views; clearing the flag is all a rebind does, after
        // which hasPendingBindings returns false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
