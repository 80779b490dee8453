/*
 * Binding over a web view that observes a BaseMessageHandler in local slot 0 but writes nothing to
 * its views; executeBindings only clears the dirty flags. A change to field 0 of the handler sets
 * bit 1 and requests a rebind, and invalidateAll sets bit 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirenia.members.R;

import app.handlers.BaseMessageHandler;
import android.widget.RelativeLayout;

public final class WebViewBinding7 extends WebViewBaseBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // The web view fills slot 1 of the two-slot array; slot 0 is the tagged root.
        VIEW_IDS.put(R.id.webview, 1);
    }

    public long dirtyFlags;

    @SuppressWarnings("ConstantConditions")
    public WebViewBinding7(@Nullable final Object bindingComponent, @NonNull final View root, @NonNull final WebView webView) {
        super(bindingComponent, root, webView);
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
            dirtyFlags = 2L;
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
    public final boolean onFieldChange(final int kind, final Object value, final int field) {
        if (kind != 0) {
            return false;
        }

        final BaseMessageHandler handler = (BaseMessageHandler) value;

        switch (field) {

            case 0: {
                synchronized (this) {
                    // Shifting 1 left by 0 yields 1, the same bit the rebind pass clears.
                    dirtyFlags |= 1L << 0L;
                    // Returning true makes the base class schedule the pass.
                    return true;
                }
            }
            default:
                break;
        }
        return false;
    }

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public WebViewBinding7(View root) {
        this(root, mapBindings(null, root, 2, null, VIEW_IDS));
    }

    private WebViewBinding7(View root, Object[] bindings) {
        this(null, root, (WebView) bindings[1]);
        // All bits stay set until invalidateAll narrows them to 2.
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
