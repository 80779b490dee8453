/*
 * Binds a SmartShoppingHandler's shop details to a layout. Three buttons are shown or hidden by
 * the shop's app-payment, counter and shipping flags, the service hours and shop name are set as
 * text, and the second button gets a click listener. setModel and the all-properties change set
 * bit 1, and invalidateAll sets bit 2; executeBindings consumes them under the lock. Because every
 * update sits behind mask 3, any pending change rebinds every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import app.handlers.SmartShoppingHandler;
import app.util.AppUtils;
import com.prirenia.members.R;
import com.prirenia.members.models.common.SmartShoppingShopModel;

public final class ShopDetailBinding4 extends BaseActionBinding {

    /**
     * Written under synchronized(this) everywhere except in the constructor.
     */
    public long dirtyFlags;
    /**
     * Created once when a model first appears, then reused with its target repointed.
     */
    public ClickHandler2 shopAdapter;
    /**
     * Gives slots 6 to 16 to views that have no binding expressions and are found by id.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.shopDetailScroll, 6);
        VIEW_IDS.put(R.id.shopDetailScrollArea, 7);
        VIEW_IDS.put(R.id.img_logo, 8);
        VIEW_IDS.put(R.id.txt_service_time_area, 9);
        VIEW_IDS.put(R.id.txt_service_time_title, 10);
        VIEW_IDS.put(R.id.txt_note_title_area, 11);
        VIEW_IDS.put(R.id.txt_note_title, 12);
        VIEW_IDS.put(R.id.txt_note, 13);
        VIEW_IDS.put(R.id.select_title_top_area, 14);
        VIEW_IDS.put(R.id.select_title_and_btn_area, 15);
        VIEW_IDS.put(R.id.select_title_area, 16);
    }

    private static Object[] bindViews(View v) {
        // 17 slots: 0 to 5 hold the tagged views and 6 to 16 the ids above.
        return ViewDataBinding.mapBindings(null, v, 17, null, VIEW_IDS);
    }

    public ShopDetailBinding4(View v) {
        this(v, bindViews(v));
    }

    private ShopDetailBinding4(View v, Object[] bindings) {
        // Slots 8 and 13 come from VIEW_IDS (img_logo and txt_note); the other arguments are
        // tagged views.
        super(null, v, (Button) bindings[5], (Button) bindings[3], (Button) bindings[4], (ImageView) bindings[8], (TextView) bindings[13], (TextView) bindings[2], (TextView) bindings[1]);
        // Every bit is set until invalidateAll narrows the flags to 2; both values match mask 3,
        // so the first pass binds everything.
        this.dirtyFlags = -1;
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.subtitleView.setTag(null);
        this.bodyView.setTag(null);
        setRootTag(v);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String serviceHours = null;
        synchronized (this) {
            // Reading and zeroing under one lock keeps changes made during the updates for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SmartShoppingHandler handler = this.model;
        boolean isEntityExist = false;
        boolean isEmptyElementVisible = false;
        boolean isFavoriteShopBoolean = false;
        ClickHandler2 clickHandler2 = null;
        String shopModelShopNameString = null;
        // Mask 3 is bit 1 (model) and bit 2 (full rebind).
        if ((3 & dirtyFlags) != 0) {
            SmartShoppingShopModel shopModel = null;
            if (handler != null) {
                // Built only when a model exists; otherwise clickHandler2 stays null and the
                // second button's listener is cleared.
                clickHandler2 = this.shopAdapter;
                if (clickHandler2 == null) {
                    clickHandler2 = new ClickHandler2(3);
                    this.shopAdapter = clickHandler2;
                }
                clickHandler2.target = handler;
                serviceHours = handler.serviceHours;
                shopModel = handler.shopModel;
            }
            Boolean appPayment = null;
            Boolean counter = null;
            Boolean shipping = null;
            // The shop fields stay null when either the handler or its shopModel is null.
            if (shopModel != null) {
                appPayment = shopModel.getAppPayment();
                counter = shopModel.getCounter();
                shipping = shopModel.getShipping();
                shopModelShopNameString = shopModel.getShopName();
            }
            // safeUnbox maps null to false, so a missing model, shop model or flag hides the
            // matching button.
            isEntityExist = safeUnbox(appPayment);
            isEmptyElementVisible = safeUnbox(counter);
            isFavoriteShopBoolean = safeUnbox(shipping);
        }
        // Example: setModel(null) sets dirtyFlags to 1, and 1 & 3 is non-zero, so all three
        // buttons are hidden, the second loses its listener and both texts become null.
        if ((3 & dirtyFlags) != 0) {
            AppUtils.setVisibleOrGone(this.firstButton, isEntityExist);
            AppUtils.setClickListener(clickHandler2, this.secondButton);
            AppUtils.setVisibleOrGone(this.secondButton, isEmptyElementVisible);
            AppUtils.setVisibleOrGone(this.thirdButton, isFavoriteShopBoolean);
            TextViewBindingAdapter.setText(this.subtitleView, serviceHours);
            TextViewBindingAdapter.setText(this.bodyView, shopModelShopNameString);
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
        // Only local field 0, the handler registered by setModel, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeModel((SmartShoppingHandler) obj, i);
    }

    private boolean onChangeModel(SmartShoppingHandler model, int i) {
        // Only id 0, which data binding uses for all properties, marks the model dirty; any other
        // property id returns false and triggers no rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setModel(SmartShoppingHandler model) {
        // Registers the handler on local field 0 so its change callbacks reach onFieldChange,
        // replacing any earlier registration.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(80);
        // Bit 1 matches mask 3, so every view is rebound for the new handler.
        requestRebind();
    }
}
