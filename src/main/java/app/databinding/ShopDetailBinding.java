/*
 * Binds the shop detail screen to a SmartShoppingHandler model. Three service buttons are shown or
 * hidden from the shop's app-payment, counter and shipping flags, and two text views get the
 * service hours and shop name. The second button's clicks go to a ClickHandler2 pointed at the
 * model. setModel and model changes set bit 1, invalidateAll sets bit 2, and either bit recomputes
 * every value. With no model, or no shopModel, all three flags are false and both texts are null.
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

public final class ShopDetailBinding extends BaseActionBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created on the first bind that has a model and kept afterwards; later binds only repoint its
     * target.
     */
    public ClickHandler2 shopHolder;
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.shopDetailScroll, 6);
        sViewsWithIds.put(R.id.shopDetailScrollArea, 7);
        sViewsWithIds.put(R.id.img_logo, 8);
        sViewsWithIds.put(R.id.txt_service_time_area, 9);
        sViewsWithIds.put(R.id.txt_service_time_title, 10);
        sViewsWithIds.put(R.id.txt_note_title_area, 11);
        sViewsWithIds.put(R.id.txt_note_title, 12);
        sViewsWithIds.put(R.id.txt_note, 13);
        sViewsWithIds.put(R.id.select_title_top_area, 14);
        sViewsWithIds.put(R.id.select_title_and_btn_area, 15);
        sViewsWithIds.put(R.id.select_title_area, 16);
    }

    public ShopDetailBinding(View view) {
        // The layout's views are mapped first so they can be handed to the superclass.
        this(view, ViewDataBinding.mapBindings(null, view, 17, null, sViewsWithIds));
    }

    private ShopDetailBinding(View view, Object[] objs) {
        // Slots 0 to 5 hold tagged views without id entries, with the root RelativeLayout at 0;
        // the eleven ids above fill slots 6 to 16, seventeen in all. The buttons come from slots
        // 5, 3 and 4, in that order.
        super(null, view, (Button) objs[5], (Button) objs[3], (Button) objs[4], (ImageView) objs[8], (TextView) objs[13], (TextView) objs[2], (TextView) objs[1]);
        this.dirtyFlags = -1L;
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        ((RelativeLayout) objs[0]).setTag(null);
        this.subtitleView.setTag(null);
        this.bodyView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlag = 0L;
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SmartShoppingHandler model = this.model;
        String shopName = null;
        boolean shippingStatus = false;
        boolean counterStatus = false;
        boolean paymentStatus = false;
        String serviceHours = null;
        ClickHandler2 shopHolder = null;
        SmartShoppingShopModel shopModel = null;
        // Mask 3 covers bits 1 and 2, so a model change and a full invalidation both recompute
        // everything.
        if ((dirtyFlag & 3L) != 0) {
            if (model != null) {
                shopHolder = this.shopHolder;
                if (shopHolder == null) {
                    shopHolder = new ClickHandler2(0);
                    this.shopHolder = shopHolder;
                }
                shopHolder.target = model;
                serviceHours = model.serviceHours;
                shopModel = model.shopModel;
            }
            // shopModel is still null when there is no model, so this one check covers both cases.
            if (shopModel != null) {
                // safeUnbox turns a null Boolean into false, so a shop with a missing flag passes
                // false to setVisibleOrGone for that button.
                paymentStatus = ViewDataBinding.safeUnbox(shopModel.getAppPayment());
                counterStatus = ViewDataBinding.safeUnbox(shopModel.getCounter());
                shippingStatus = ViewDataBinding.safeUnbox(shopModel.getShipping());
                shopName = shopModel.getShopName();
            }
        }
        if ((dirtyFlag & 3L) != 0) {
            AppUtils.setVisibleOrGone(this.firstButton, paymentStatus);
            // With no model, shopHolder is still null and null is passed as the listener.
            AppUtils.setClickListener(shopHolder, this.secondButton);
            AppUtils.setVisibleOrGone(this.secondButton, counterStatus);
            AppUtils.setVisibleOrGone(this.thirdButton, shippingStatus);
            TextViewBindingAdapter.setText(this.subtitleView, serviceHours);
            TextViewBindingAdapter.setText(this.bodyView, shopName);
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
                SmartShoppingHandler model = (SmartShoppingHandler) object;
                // Only field id 0 sets bit 1; other fields of the model are reported as unhandled.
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
    public final void setModel(SmartShoppingHandler model) {
        // Registers the model as observable local field 0, replacing any earlier one, so its
        // changes reach onFieldChange.
        this.updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(80);
        this.requestRebind();
    }
}
