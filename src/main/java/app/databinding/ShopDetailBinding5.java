/*
 * Shows a shop detail screen from a SmartShoppingHandler. setModel registers the handler in
 * observation slot 0, and the handler's whole-object notifications mark bit 1. executeBindings
 * reads the handler's service hours and shop model, turns the model's three Boolean flags into
 * button visibility and sets the two texts. A ClickHandler2 created once with 4 is reused across
 * passes, and only the second button receives it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.handlers.SmartShoppingHandler;
import app.util.AppUtils;

import com.prirenia.members.R;
import com.prirenia.members.models.common.SmartShoppingShopModel;

/**
 * Binds a SmartShoppingHandler to the shop detail layout: the service hours, the shop name, and three
 * buttons whose visibility follows the model's app payment, counter and shipping flags. Dirty bit
 * 1 means the model changed and bit 2 means rebind everything.
 */
public final class ShopDetailBinding5 extends BaseActionBinding{
    public static final SparseIntArray sViewIds;
    public ClickHandler2 mListener;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray include1 = new SparseIntArray();
        sViewIds = include1;
        // These eleven views are found by id and fill slots 6 to 16. Slots 0 to 5 of the 17-slot
        // array come from tagged views.
        include1.put(R.id.shopDetailScroll, 6);
        include1.put(R.id.shopDetailScrollArea, 7);
        include1.put(R.id.img_logo, 8);
        include1.put(R.id.txt_service_time_area, 9);
        include1.put(R.id.txt_service_time_title, 10);
        include1.put(R.id.txt_note_title_area, 11);
        include1.put(R.id.txt_note_title, 12);
        include1.put(R.id.txt_note, 13);
        include1.put(R.id.select_title_top_area, 14);
        include1.put(R.id.select_title_and_btn_area, 15);
        include1.put(R.id.select_title_area, 16);
    }

    public ShopDetailBinding5(View bindings) {
        this(bindings, ViewDataBinding.mapBindings(null, bindings, 17, null, sViewIds));
    }

    private ShopDetailBinding5(View view, Object[] bindings2) {
        // The superclass receives the three buttons from slots 5, 3 and 4, the logo and note views
        // from slots 8 and 13, and the text views from slots 2 and 1.
        super(null, view, (Button) bindings2[5], (Button) bindings2[3], (Button) bindings2[4], (ImageView) bindings2[8], (TextView) bindings2[13], (TextView) bindings2[2], (TextView) bindings2[1]);
        LinearLayout include1 = (LinearLayout) bindings2[15];
        LinearLayout include2 = (LinearLayout) bindings2[16];
        LinearLayout include3 = (LinearLayout) bindings2[14];
        NestedScrollView include4 = (NestedScrollView) bindings2[6];
        RelativeLayout include5 = (RelativeLayout) bindings2[7];
        TextView include6 = (TextView) bindings2[12];
        LinearLayout include7 = (LinearLayout) bindings2[11];
        LinearLayout include8 = (LinearLayout) bindings2[9];
        TextView include9 = (TextView) bindings2[10];
        // The root and the views written by executeBindings have their binding tags cleared.
        firstButton.setTag(null);
        secondButton.setTag(null);
        thirdButton.setTag(null);
        RelativeLayout include10 = (RelativeLayout) bindings2[0];
        include10.setTag(null);
        subtitleView.setTag(null);
        bodyView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SmartShoppingHandler smartShoppingHandler = model;
        Boolean appPayment = null;
        // id keeps only bits 1 and 2, the two bits this binding uses, and it gates both the reads
        // and the view writes.
        long id = dirtyFlags & 3L;
        String serviceHours = null;
        boolean firstVisible = false;
        boolean secondVisible = false;
        boolean thirdVisible = false;
        String locateShopPrice = null;
        ClickHandler2 clickHandler = null;
        if (id != 0) {
            SmartShoppingShopModel smartShopModel;
            if (smartShoppingHandler != null) {
                // The listener is repointed at the current handler on each pass. With no handler,
                // null is passed to the second button instead.
                ClickHandler2 clickHandler2 = mListener;
                if (clickHandler2 == null) {
                    clickHandler2 = new ClickHandler2( 4);
                    mListener = clickHandler2;
                }
                clickHandler2.target = smartShoppingHandler;
                serviceHours = smartShoppingHandler.serviceHours;
                smartShopModel = smartShoppingHandler.shopModel;
                clickHandler = clickHandler2;
            } else {
                clickHandler = null;
                serviceHours = null;
                smartShopModel = null;
            }
            Boolean cash = null;
            Boolean delivery = null;
            // With no shop model, all three flags stay null and the shop name is null.
            if (smartShopModel != null) {
                appPayment = smartShopModel.getAppPayment();
                cash = smartShopModel.getCounter();
                delivery = smartShopModel.getShipping();
                locateShopPrice = smartShopModel.getShopName();
            }
            // safeUnbox turns a null Boolean into false, so a missing flag reaches
            // setVisibleOrGone exactly as an explicit false does. For example, appPayment true,
            // counter null and shipping false give true, false and false.
            firstVisible = ViewDataBinding.safeUnbox(appPayment);
            secondVisible = ViewDataBinding.safeUnbox(cash);
            thirdVisible = ViewDataBinding.safeUnbox(delivery);
        }
        if (id != 0) {
            AppUtils.setVisibleOrGone(firstButton, firstVisible);
            AppUtils.setClickListener(clickHandler, secondButton);
            AppUtils.setVisibleOrGone(secondButton, secondVisible);
            AppUtils.setVisibleOrGone(thirdButton, thirdVisible);
            // Service hours go to subtitleView and the shop name to bodyView. The hours are null
            // without a handler, and the name is null without a shop model.
            TextViewBindingAdapter.setText(subtitleView, serviceHours);
            TextViewBindingAdapter.setText(bodyView, locateShopPrice);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }

            return true;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        if (localFieldId == 0) {
            return onChangeModel((SmartShoppingHandler) obj, i);
        }
        return false;
    }

    private boolean onChangeModel(SmartShoppingHandler smartShoppingHandler, int i) {
        // Only property id 0, the notification that all properties changed, marks bit 1. Any
        // specific property change on the handler returns false and schedules nothing.
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }

            return true;
        }
        return false;
    }

    @Override  // databinding.ShopDetailBaseBinding
    public final void setModel(SmartShoppingHandler smartShoppingHandler) {
        // Registration happens before the field is set, so later notifications from this handler
        // reach onFieldChange with slot 0. Then id 80 is notified and a rebind is requested.
        updateRegistration(0, smartShoppingHandler);
        model = smartShoppingHandler;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }

}
