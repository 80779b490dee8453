/*
 * Binds a TutorialController to a layout holding a button and a web view; the button's click
 * listener is the only data-driven part. setViewModel and the all-properties change set bit 1, and
 * invalidateAll sets bit 2. executeBindings, behind mask 3, then points a reused
 * DelegateClickListener at the current controller, or clears the button's listener when there is
 * none.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import app.handlers.TutorialController;
import app.util.AppUtils;
import com.prirenia.members.R;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class TermsWebViewBinding2 extends WebPageBinding {

    /**
     * Created with code 4 on the first rebind that has a controller, then kept.
     */
    public DelegateClickListener binder;
    /**
     * Written under synchronized(this) everywhere except in the constructor.
     */
    public long dirtyFlags;
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Only the web view is found by id, in slot 3; slots 0 to 2 are tagged views.
        VIEW_IDS.put(R.id.terms_web_view, 3);
    }

    public TermsWebViewBinding2(Object obj, View v, Button button, WebView webView) {
        super(obj, v, button, webView);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen together under the lock, so a change during the listener
            // update is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TutorialController viewModel = this.viewModel;
        DelegateClickListener binder2 = null;
        // Mask 3 is bit 1 (controller) and bit 2 (full rebind).
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            DelegateClickListener binder3 = this.binder;
            if (binder3 == null) {
                binder3 = new DelegateClickListener(4);
                this.binder = binder3;
            }
            // Repointing the single instance avoids building a new listener on each rebind.
            binder3.target = viewModel;
            binder2 = binder3;
        }
        // With a null controller binder2 stays null, so the button's listener is cleared.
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
            // Bit 2 alone satisfies mask 3.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelStartFlag((TutorialController) obj, i);
    }

    private boolean onChangeViewModelStartFlag(TutorialController viewModel, int i) {
        // Ids other than 0, which data binding uses for all properties, are ignored.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public TermsWebViewBinding2(View root) {
        // 4 slots: the root FrameLayout, a LinearLayout, the button and the web view.
        this(root, mapBindings(null, root, 4, null, VIEW_IDS));
    }

    private TermsWebViewBinding2(View root, Object[] bindings) {
        this(null, root, (Button) bindings[2], (WebView) bindings[3]);
        // Set after the delegated constructor has run; invalidateAll below narrows it to 2.
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        ((Button) bindings[2]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final void setViewModel(TutorialController viewModel) {
        // Registers the controller on local field 0 so its change callbacks reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(80);
        // Bit 1 matches mask 3, so the listener is rebound for the new controller.
        requestRebind();
    }
}
