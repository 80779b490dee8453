/*
 * Binds a terms layout made of a root frame and a web view, with no variables to bind; its dirty
 * flags only record whether a bind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import com.prirenia.members.R;
import android.widget.FrameLayout;

public final class TermsWebViewBinding extends BaseWebBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The web view is found by id in slot 1; the root frame in slot 0 is found through its
        // tag.
        sViewsWithIds.put(R.id.terms_web_view, 1);
    }


    public long mDirtyFlags;


    public TermsWebViewBinding(Object bindingComponent, View view, WebView webView) {
        super(bindingComponent, view, webView);
    }

    @Override
    public final void executeBindings() {
        // There are no bound expressions, so a bind only clears the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 keeps hasPendingBindings true until the next executeBindings clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public TermsWebViewBinding(View root) {
        this(root, mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private TermsWebViewBinding(View root, Object[] bindings) {
        this(null, root, (WebView) bindings[1]);
        this.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
