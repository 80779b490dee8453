/*
 * Binds a cart screen layout whose only bound effect is the click listener on the action button.
 * The public constructor maps the inflated views into six slots and hands the frame and button to
 * the base binding. invalidateAll then marks bit 2, and the next executeBindings attaches
 * itemClickHandler to the button. A click comes back through onClick, which reads the current
 * viewData at that moment and asks it to confirm the purchase.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.SmartShoppingCartPresenter;
import app.listeners.ClickCallback;
import app.listeners.ClickListener;
import app.util.AppUtils;

import com.prirenia.members.R;

public final class CartListBinding extends ActionBarBinding implements ClickCallback {

    /**
     * Maps layout view ids to slot indexes in the array mapBindings returns; slots 0 and 1 are not
     * listed here and are found through their binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cart_list_layout, 2);
        sViewsWithIds.put(R.id.cart_list, 3);
        sViewsWithIds.put(R.id.purchase_btn_area, 4);
        sViewsWithIds.put(R.id.cart_item_no_list_area, 5);
    }


    public long mDirtyFlags = -1L;

    public final ClickListener itemClickHandler;

    public CartListBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds));
    }


    private CartListBinding(View view, Object[] objs) {

        super(null, view, (FrameLayout) objs[0], (Button) objs[1]);


        LinearLayout layout00 = (LinearLayout) objs[5];
        RecyclerView layout01 = (RecyclerView) objs[3];
        LinearLayout layout02 = (LinearLayout) objs[2];
        LinearLayout layout03 = (LinearLayout) objs[4];
        this.buttonContainer.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(view);
        // Built once per binding, with this binding as its ClickCallback and the id 1, so the same
        // listener object is reattached on every rebind.
        itemClickHandler = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public final void onClick(int position) {
        // viewData is read at click time, so a presenter set later through setViewData takes
        // effect without reattaching the listener. Every position leads to the same call, and with
        // no presenter set the click does nothing.
        SmartShoppingCartPresenter viewData = this.viewData;
        if (viewData != null) {
            viewData.confirmPurchase();
        }
    }

    @Override
    public final void executeBindings() {

        long annotatedExpression;
        synchronized (this) {
            annotatedExpression = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only bit 2, which invalidateAll sets, reattaches the listener; bit 1 from setViewData
        // does not pass this test.
        if ((annotatedExpression & 2L) != 0) {

            AppUtils.setClickListener(itemClickHandler, this.actionButton);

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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewData((SmartShoppingCartPresenter) object, fieldId);
        }
        return false;
    }

    @Override
    public final void setViewData(SmartShoppingCartPresenter viewData) {
        // Registering before the field is assigned lets the new presenter's field changes reach
        // onFieldChange under local id 0.
        updateRegistration(0, viewData);
        this.viewData = viewData;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }

    private boolean onChangeViewData(SmartShoppingCartPresenter viewData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

}
