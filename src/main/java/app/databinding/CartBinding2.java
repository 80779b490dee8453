/*
 * Binds the cart screen. It maps the layout's views, wires the action button to a listener that
 * forwards taps to the presenter's confirmPurchase, and records what needs rebinding in
 * dirtyFlags. Bit 1 marks a presenter change and bit 2 a full rebind, and only the full rebind
 * does view work. setViewData registers the presenter in observable slot 0, so its change events
 * reach onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prirenia.members.R;

import app.handlers.SmartShoppingCartPresenter;
import app.util.AppUtils;
import app.listeners.ClickCallback;
import app.listeners.ClickListener;

public final class CartBinding2 extends ActionBarBinding implements ClickCallback {
    /**
     * Maps view ids to slots 2 to 5 of the array that mapBindings returns. Slots 0 and 1 are
     * filled from tagged views, the container and the action button, whose tags the constructor
     * clears.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final ClickListener callback;
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.cart_list_layout, 2);
        VIEWS_WITH_IDS.put(R.id.cart_list, 3);
        VIEWS_WITH_IDS.put(R.id.purchase_btn_area, 4);
        VIEWS_WITH_IDS.put(R.id.cart_item_no_list_area, 5);
    }

    public CartBinding2(View root) {
        // An array size of 6 covers slots 0 to 5.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, VIEWS_WITH_IDS));
    }

    private CartBinding2(View root, Object[] arr) {
        super(null, root, (FrameLayout) arr[0], (Button) arr[1]);
        // -1 marks every bit dirty until invalidateAll, at the end of the constructor, narrows it
        // to the full-rebind bit 2.
        this.dirtyFlags = -1L;
        LinearLayout notListLayout = (LinearLayout) arr[5];
        RecyclerView list = (RecyclerView) arr[3];
        LinearLayout cartListLayout = (LinearLayout) arr[2];
        LinearLayout purchaseBtnArea = (LinearLayout) arr[4];
        this.buttonContainer.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // The listener calls back into onClick(int) on this binding, which ignores the id 1 passed
        // here.
        this.callback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int unusedId) {
        // The presenter is read at tap time, so a tap before setViewData, or after it is set to
        // null, does nothing.
        SmartShoppingCartPresenter presenter = this.viewData;
        if (presenter != null) {
            presenter.confirmPurchase();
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
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePresenter((SmartShoppingCartPresenter) obj, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePresenter(SmartShoppingCartPresenter presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((flags & 2) != 0) {
            // The listener is installed only on a full rebind. Because it reads viewData on every
            // tap, a later presenter change needs no rewiring.
            AppUtils.setClickListener(this.callback, this.actionButton);
        }
    }

    @Override
    public final void setViewData(SmartShoppingCartPresenter presenter) {
        updateRegistration(0, presenter);
        this.viewData = presenter;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Tells observers of this binding that the property with id 80 changed, then schedules a
        // rebind.
        notifyPropertyChanged(80);
        requestRebind();
    }
}
