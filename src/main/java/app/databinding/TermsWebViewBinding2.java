package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import app.handlers.TutorialController;
import app.util.AppUtils;
import com.prirenia.members.R;

/**
 * Wires the button to a TutorialController. Bit 1 means property 0 changed; bit 2 means
 * invalidateAll; mask 3 covers both.
 */
public final class TermsWebViewBinding2 extends TermsBaseBinding {

    public DelegateClickListener binder;
    public long dirtyFlags;
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.terms_web_view, 3);
    }

    /**
     * This constructor sets no dirty bits and requests no rebind. dirtyFlags starts at 0 until
     * invalidateAll or a change sets it.
     */
    public TermsWebViewBinding2(Object obj, View v, Button button, WebView webView) {
        super(obj, v, button, webView);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TutorialController viewModel = this.viewModel;
        DelegateClickListener binder2 = null;
        // A null viewModel passes null to setClickListener. Otherwise one lazily created listener
        // is reused and only its target is swapped.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            DelegateClickListener binder3 = this.binder;
            if (binder3 == null) {
                binder3 = new DelegateClickListener(4);
                this.binder = binder3;
            }
            binder3.target = viewModel;
            binder2 = binder3;
        }
        if ((dirtyFlags & 3) != 0) {
            AppUtils.setClickListener(binder2, this.button);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean n(int localFieldId, int i, Object obj) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelStartFlag((TutorialController) obj, i);
    }

    private boolean onChangeViewModelStartFlag(TutorialController viewModel, int i) {
        // Any property id but 0 returns false and leaves the flags untouched.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
}
