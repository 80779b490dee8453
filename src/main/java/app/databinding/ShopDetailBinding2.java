/*
 * Binds a SmartShoppingHandler model to a shop detail screen: the shop's app-payment, counter and
 * shipping flags decide the visibility of three buttons, the second button gets a cached click
 * listener, and service hours and shop name fill two texts. Bit 0x1 marks a new or wholly changed
 * model and 0x2 a full rebind; both lead to the same single pass, which recomputes and writes
 * every bound view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.handlers.SmartShoppingHandler;
import app.util.AppUtils;

import com.prirenia.members.R;
import com.prirenia.members.models.common.SmartShoppingShopModel;

public final class ShopDetailBinding2 extends BaseActionBinding  {

    /**
     * Ids found through viewIdMap fill slots 6 to 16; slots 0 to 5 are the layout-tagged views,
     * with the root RelativeLayout at slot 0.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.shopDetailScroll, 6);
        viewIdMap.put(R.id.shopDetailScrollArea, 7);
        viewIdMap.put(R.id.img_logo, 8);
        viewIdMap.put(R.id.txt_service_time_area, 9);
        viewIdMap.put(R.id.txt_service_time_title, 10);
        viewIdMap.put(R.id.txt_note_title_area, 11);
        viewIdMap.put(R.id.txt_note_title, 12);
        viewIdMap.put(R.id.txt_note, 13);
        viewIdMap.put(R.id.select_title_top_area, 14);
        viewIdMap.put(R.id.select_title_and_btn_area, 15);
        viewIdMap.put(R.id.select_title_area, 16);
    }

	public ClickHandler2 shopHolder;
	/**
	 * Starts with every bit set, but the constructor's invalidateAll() call replaces it with 0x2 before any
	 * executeBindings() pass. Bit 0x1 means the model changed; 0x2 means rebind everything.
	 */
	public long dirtyFlags = -1L;

	public ShopDetailBinding2(final View root) {
		this(root, ViewDataBinding.mapBindings(null, root, 17, null, viewIdMap));
	}

    private ShopDetailBinding2(final View root, final Object[] bindings) {
        // The superclass receives the buttons from slots 5, 3 and 4, the image from slot 8 and
        // texts from slots 13, 2 and 1; the first argument is null.
        super(null, root, (Button) bindings[5], (Button) bindings[3], (Button) bindings[4], (ImageView) bindings[8], (TextView) bindings[13], (TextView) bindings[2], (TextView) bindings[1]);
        // Only the tagged views have their tags cleared; the views found by id (slots 8 and 13)
        // are left as they are.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        final RelativeLayout contentLayoutView0 = (RelativeLayout) bindings[0];
        contentLayoutView0.setTag(null);
        this.subtitleView.setTag(null);
        this.bodyView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings() pass binds every view.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SmartShoppingHandler model = this.model;
        // Either bit triggers a full recompute; there is no finer split between properties.
        long modelChanged = dirtyFlags & 0x3L;
        // Declared with null because only the branch with a shop assigns it.
        Boolean modelShopAppPayment = null;
        ClickHandler2 shopHolderTarget;
        String serviceHours;
        String modelShopShopName;
        boolean modelShopAppPayment_;
        boolean modelShopCounter;
        boolean modelShopShipping;

        if (modelChanged != 0L) {
            SmartShoppingShopModel modelShop;
            if (model != null) {
                // the click handler is created once and reused for later bindings
                shopHolderTarget = this.shopHolder;
                if (shopHolderTarget == null) {
                    shopHolderTarget = new ClickHandler2(1);
                    this.shopHolder = shopHolderTarget;
                }
                shopHolderTarget.target = model;
                // Service hours come from the handler itself, while the flags and name come from
                // its shopModel, which may be null.
                serviceHours = model.serviceHours;
                modelShop = model.shopModel;
            } else {
                shopHolderTarget = null;
                serviceHours = null;
                modelShop = null;
            }
            Boolean modelShopCounterValue;
            Boolean modelShopShippingValue;
            if (modelShop != null) {
                modelShopAppPayment = modelShop.getAppPayment();
                modelShopCounterValue = modelShop.getCounter();
                modelShopShippingValue = modelShop.getShipping();
                modelShopShopName = modelShop.getShopName();
            } else {
                modelShopShopName = null;
                modelShopCounterValue = null;
                modelShopShippingValue = null;
            }
            // safeUnbox turns a null Boolean into false, so a missing shop or a missing flag
            // passes false to setVisibleOrGone.
            modelShopAppPayment_ = ViewDataBinding.safeUnbox(modelShopAppPayment);
            modelShopCounter = ViewDataBinding.safeUnbox(modelShopCounterValue);
            modelShopShipping = ViewDataBinding.safeUnbox(modelShopShippingValue);
        } else {
            serviceHours = null;
            modelShopShopName = null;
            modelShopCounter = false;
            modelShopShipping = false;
            modelShopAppPayment_ = false;
            shopHolderTarget = null;
        }
        // Uses the same mask as the compute block, so views are written only when values were
        // computed for them; with a null model the texts and the listener are set to null.
        if (modelChanged != 0L) {
            AppUtils.setVisibleOrGone(this.firstButton, modelShopAppPayment_);
            AppUtils.setClickListener(shopHolderTarget, this.secondButton);
            AppUtils.setVisibleOrGone(this.secondButton, modelShopCounter);
            AppUtils.setVisibleOrGone(this.thirdButton, modelShopShipping);
            TextViewBindingAdapter.setText(this.subtitleView, serviceHours);
            TextViewBindingAdapter.setText(this.bodyView, modelShopShopName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True until the next executeBindings() clears the flags.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeModel((SmartShoppingHandler) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(final SmartShoppingHandler Model, final int fieldId) {
        // Only the whole-object change id sets a bit; individual property ids return false, so
        // they do not trigger a rebind through this path.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

	@Override
	public final void setModel(final SmartShoppingHandler Model) {
		// Local field 0 is the slot onFieldChange() routes to onChangeModel().
		updateRegistration(0, Model);
		// The field is assigned before the dirty bit is set and requestRebind() is called, so the next pass
		// reads the new model.
		this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
		requestRebind();
	}
}
