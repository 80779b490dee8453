/*
 * Binds a FrameLayout root that holds a WebView and has no bound values. The constructor maps two
 * slots, passes the WebView at slot 1 to the superclass and requests a rebind. dirtyFlags only
 * records whether that pass is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.prirenia.members.R;

public final class WebViewBinding3 extends WebViewBinding2 {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so every bit reads as pending. The constructor's invalidateAll() then replaces it with 1.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 1);
    }

    public WebViewBinding3(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
    }

    // Receives the mapped views so the mapping runs once, before the super constructor
    private WebViewBinding3(View root, Object[] objectArr) {
        super(null, root, (WebView) objectArr[1]);
        ((FrameLayout) objectArr[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int i) {
        // Every field change is reported as no change, so none of them marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so clearing the flag is the whole pass; hasPendingBindings() then
        // stays false until the next invalidateAll().
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
