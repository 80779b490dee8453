package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.handlers.SmartShoppingCartPresenter;
import app.listeners.ClickCallback;
import app.listeners.ClickListener;
import app.util.AppUtils;

import com.prirenia.members.R;

/**
 * Binds the cart list screen and wires its purchase button. The frame and button in slots 0 and 1
 * go to the superclass. invalidateAll sets bit 2, which makes executeBindings attach a
 * ClickListener built over this binding, and onClick then asks the current presenter to confirm
 * the purchase. setViewData and presenter changes only set bit 1, which marks the binding pending
 * but updates no view.
 */
public final class CartListBinding2 extends ActionBarBinding implements ClickCallback {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;
    /**
     * Built once with this binding as its callback and source id 1; every full rebind attaches
     * this same instance.
     */
    public final ClickListener clickListener;

    static {
        sViewsWithIds.put(R.id.cart_list_layout, 2);
        sViewsWithIds.put(R.id.cart_list, 3);
        sViewsWithIds.put(R.id.purchase_btn_area, 4);
        sViewsWithIds.put(R.id.cart_item_no_list_area, 5);
    }

    public CartListBinding2(View view) {
        // The layout's views are mapped first so they can be handed to the superclass.
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds));
    }

    private CartListBinding2(View view, Object[] objs) {
        // The frame and button sit in slots 0 and 1 without id entries; the four ids above fill
        // slots 2 to 5, six slots in all.
        super(null, view, (FrameLayout) objs[0], (Button) objs[1]);
        this.dirtyFlags = -1L;
        this.buttonContainer.setTag(null);
        this.actionButton.setTag(null);
        this.setRootTag(view);
        // Assigned before invalidateAll so the rebind it requests has a listener to attach.
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        // Read once into a local; when no presenter has been set, the click does nothing.
        SmartShoppingCartPresenter viewData = this.viewData;
        if (viewData != null) {
            viewData.confirmPurchase();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlag = 0L;
        synchronized (this) {
            // Taking and clearing the bits under the lock lets a change made during this pass set
            // fresh bits for the next one.
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlag & 2L) != 0) {
            AppUtils.setClickListener(this.clickListener, this.buttonContainer);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                SmartShoppingCartPresenter viewData = (SmartShoppingCartPresenter) object;
                // Only field id 0 sets bit 1; any other field of the presenter is reported as
                // unhandled.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void setViewData(SmartShoppingCartPresenter viewData) {
        this.updateRegistration(0, viewData);
        this.viewData = viewData;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(80);
        this.requestRebind();
    }
}
