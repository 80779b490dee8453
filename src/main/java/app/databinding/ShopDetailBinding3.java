/*
 * Binds a shop detail screen to a SmartShoppingHandler observed in local slot 0. Each pass shows
 * or hides three buttons from the shop's appPayment, counter and shipping flags, and attaches a
 * click listener to the second button. It also fills a subtitle from the model's serviceHours and
 * a body text from the shop name. Bit 0x1 is the model and 0x2 a full rebind; either one rebinds
 * every view.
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

public final class ShopDetailBinding3 extends BaseActionBinding {

    /**
     * Slots 6 to 16 come from these ids; only 8 and 13 are handed to the base class, and the rest
     * are mapped but not kept.
     */
    public static final android.util.SparseIntArray VIEW_IDS
            = new android.util.SparseIntArray();

    static {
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

    /**
     * Created as ClickHandler2(2) on the first pass with a model and reused afterwards; each pass
     * re-points its target to the current model.
     */
    public ClickHandler2 clickListener0;

    /**
     * The constructor's invalidateAll() replaces this all-ones value with 0x2.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    public ShopDetailBinding3 (final View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 17, null, VIEW_IDS));
    }

    // Receives the views mapped once from the layout
    private ShopDetailBinding3 (final View view, final Object[] bindings) {
        // Slot 0 is the root layout; slots 1 to 5 are the tagged views whose tags are cleared
        // below.
        super(null, view, (Button) bindings[5], (Button) bindings[3], (Button) bindings[4],
                (ImageView) bindings[8], (TextView) bindings[13], (TextView) bindings[2], (TextView) bindings[1]);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        ((RelativeLayout) bindings[0])
                .setTag(null);
        this.subtitleView.setTag(null);
        this.bodyView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((SmartShoppingHandler) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(SmartShoppingHandler Model, int fieldId) {
        // Only fieldId 0, the whole model, sets 0x1; a change reported for a single model property
        // returns false and leaves the views as they are.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model field is read once, so all values in this pass come from one model.
        final SmartShoppingHandler model = this.model;
        java.lang.Boolean modelShopAppPayment = null;
        ClickHandler2 modelClickListener;
        java.lang.String modelSubtitle;
        java.lang.String modelShopShopName;
        boolean appPaymentVisible;
        boolean counterVisible;
        boolean shippingVisible;

        // A null model gives a null listener, subtitle and shop. A null shop gives a null name and
        // passes null Booleans to ViewDataBinding.p for all three flags.
        if ((dirtyFlags & 0x3L) != 0) {
            SmartShoppingShopModel modelShop;
            if (model != null) {
                modelClickListener = ((clickListener0 == null) ? (clickListener0 = new ClickHandler2(2)) : clickListener0);
                modelClickListener.target = model;
                // read model.subtitle
                modelSubtitle = model.serviceHours;
                // read model.shopModel
                modelShop = model.shopModel;
            } else {
                modelClickListener = null;
                modelSubtitle = null;
                modelShop = null;
            }
            java.lang.Boolean modelShopCounter;
            java.lang.Boolean modelShopShipping;
            if (modelShop != null) {
                modelShopAppPayment = modelShop.getAppPayment();
                modelShopCounter = modelShop.getCounter();
                modelShopShipping = modelShop.getShipping();
                modelShopShopName = modelShop.getShopName();
            } else {
                modelShopShopName = null;
                modelShopCounter = null;
                modelShopShipping = null;
            }
            // safeUnbox turns a null Boolean into false, so with no shop, or a shop whose
            // getCounter() is null, counterVisible is false and setVisibleOrGone gets false for
            // secondButton.
            appPaymentVisible = ViewDataBinding.safeUnbox(modelShopAppPayment);
            counterVisible = ViewDataBinding.safeUnbox(modelShopCounter);
            shippingVisible = ViewDataBinding.safeUnbox(modelShopShipping);
        } else {
            // Reached only when neither bit is set; the writes below test the same mask, so these
            // values just satisfy Java's definite assignment.
            modelSubtitle = null;
            modelShopShopName = null;
            counterVisible = false;
            shippingVisible = false;
            appPaymentVisible = false;
            modelClickListener = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            AppUtils.setVisibleOrGone(this.firstButton, appPaymentVisible);
            // Only secondButton gets the listener; firstButton and thirdButton get their
            // visibility alone, and a null model passes a null listener.
            AppUtils.setClickListener(modelClickListener, this.secondButton);
            AppUtils.setVisibleOrGone(this.secondButton, counterVisible);
            AppUtils.setVisibleOrGone(this.thirdButton, shippingVisible);
            TextViewBindingAdapter.setText(this.subtitleView, modelSubtitle);
            TextViewBindingAdapter.setText(this.bodyView, modelShopShopName);
        }
    }

    @Override
    public final void setModel(SmartShoppingHandler Model) {
        // Slot 0 registration routes the model's change callbacks to onChangeModel().
        updateRegistration(0, Model);
        this.model = Model;
        // Bit 0x1 makes the next executeBindings() re-read the whole model through mask 0x3.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }
}
