package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirenia.members.R;

import app.handlers.BaseMessageHandler;

/**
 * A web view layout that binds no data. A pass only clears the flags.
 */
public final class WebViewBinding7 extends WebViewBaseBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // The web view is found by id into slot 1.
        VIEW_IDS.put(R.id.webview, 1);
    }

    public long dirtyFlags;

    @SuppressWarnings("ConstantConditions")
    public WebViewBinding7(@Nullable final Object bindingComponent, @NonNull final View root, @NonNull final WebView webView) {
        super(bindingComponent, root, webView);
    }

    /**
     * There is nothing to apply, so a pass just clears every pending bit.
     */
    @Override
    public final void e() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            // 2 is the full-rebind bit. Bit 1 is kept for field 0 of the handler.
            dirtyFlags = 2L;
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
     * Only field 0 of local field 0 is handled; it sets bit 1 (1L << 0 is 1). Every other field
     * returns false.
     */
    @Override
    public final boolean n(final int kind, final int field, final Object value) {
        if (kind != 0) {
            return false;
        }

        final BaseMessageHandler handler = (BaseMessageHandler) value;

        switch (field) {

            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1L << 0L;
                    return true;
                }
            }
            default:
                break;
        }
        return false;
    }
}
