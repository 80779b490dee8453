package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import app.handlers.PullRefreshHandler;

import com.prirenia.members.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Only slot 0 with field id 0 marks this binding dirty, as bit 1. k sets bit 2, and e clears the
 * bits without updating any view.
 */
public final class WebViewBinding6 extends WebPageBinding3 {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    public WebViewBinding6(Object bindingComponent, View root, PtrFrameLayout refreshFrame, WebView webView) {
        super(bindingComponent, root, refreshFrame, webView);
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            return false;
        } else {
            // The object on slot 0 must be a PullRefreshHandler or null; any other type makes this
            // cast throw ClassCastException.
            PullRefreshHandler handler = (PullRefreshHandler) object;
            boolean changed;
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
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.o();
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void e() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        // Built once at class load; maps the refresh frame and web view ids to indices 1 and 2.
        SparseIntArray ids = new SparseIntArray();
        viewIds = ids;
        ids.put(R.id.pull_to_refresh_frame, 1);
        ids.put(R.id.webview, 2);
    }
}
