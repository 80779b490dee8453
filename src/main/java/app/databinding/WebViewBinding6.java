/*
 * Binds a layout in which a pull-to-refresh PtrFrameLayout wraps a WebView, handing both to
 * WebPageBinding3. A PullRefreshHandler registered as local field 0 marks bit 1 when it reports
 * field id 0. executeBindings writes no views and only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import app.handlers.PullRefreshHandler;

import com.prirenia.members.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import android.widget.RelativeLayout;

public final class WebViewBinding6 extends WebPageBinding3 {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    /**
     * Built this way, dirtyFlags stays 0 and nothing is invalidated; the view-based constructor
     * does both.
     */
    public WebViewBinding6(Object bindingComponent, View root, PtrFrameLayout refreshFrame, WebView webView) {
        super(bindingComponent, root, refreshFrame, webView);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            PullRefreshHandler handler = (PullRefreshHandler) object;
            boolean changed;
            // Only field id 0 counts. Other ids return false and request nothing.
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }

                changed = true;
            } else {
                changed = false;
            }

            return changed;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        // The refresh frame goes to slot 1 and the web view to slot 2. Slot 0 is the root
        // RelativeLayout, hence the 3 slots passed to mapBindings.
        SparseIntArray ids = new SparseIntArray();
        viewIds = ids;
        ids.put(R.id.pull_to_refresh_frame, 1);
        ids.put(R.id.webview, 2);
    }

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public WebViewBinding6(View root) {
        this(root, mapBindings(null, root, 3, null, viewIds));
    }

    private WebViewBinding6(View root, Object[] bindings) {
        // These casts rely on the id-to-slot entries above; a layout with other view types in
        // those slots would throw ClassCastException.
        this(null, root, (PtrFrameLayout) bindings[1], (WebView) bindings[2]);
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
