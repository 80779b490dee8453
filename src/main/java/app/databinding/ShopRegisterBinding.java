/*
 * Binds a PendingActionHandler and a ShopModel to a shop registration layout. The handler's
 * pendingCode decides which of two areas is visible, and its three listeners go to the check,
 * share and cancel buttons. The shop name followed by a fixed string fills storeNameText. Setters
 * and change callbacks set separate dirty bits, so executeBindings() reruns only the parts each
 * change affects. The handler is observed through local field 0, while the shop model is not
 * observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirenia.members.R;
import com.prirenia.members.models.common.ShopModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.handlers.PendingActionHandler;
import app.types.OperationTypes;
import app.util.AppUtils;

public final class ShopRegisterBinding extends ShopItemBinding {

    /**
     * The header area reaches slot 7 by id and is not kept in a field.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at -1 so every mask matches on the first pass. Bit 1 is a handler change (any
     * property), bit 2 the shop name, bit 4 the handler stage and bit 8 a full rebind from invalidateAll().
     */
    public long dirtyFlags = -1;
    /**
     * Created lazily with indices 2, 0 and 1 and reused; each pass points their presenter at the
     * current handler.
     */
    public ShopClickListener callbackOne;
    public ShopClickListener callbackTwo;
    public ShopClickListener callbackThree;

    static {
        viewIdMap.put(R.id.header_area, 7);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // source data in the model
        ShopModel model = this.shopModel;
        PendingActionHandler shopItemPresenter = this.shopItemHandler;
        ShopClickListener calculatedOne;
        ShopClickListener calculatedTwo;
        ShopClickListener calculatedThree;
        String calculatedStoreNameText = null;
        boolean calculatedBoolean = false;
        boolean calculatedBooleanThree = false;
        int calculatedBindingValuesIntThird = 0;
        int calculatedBindingValuesIntOne = 0;
        calculatedOne = null;
        calculatedTwo = null;
        calculatedThree = null;

        // 0xa covers bits 2 and 8, so a shop model change or a full rebind rebuilds the name text.
        if ((dirtyFlags & 0xaL) != 0) {
            if (model != null) {
                calculatedStoreNameText = model.getShopName();
            }
            // With no model, formatShopName receives null; the string resource is read through
            // storeNameText's resources and appended.
            calculatedStoreNameText = OperationTypes.formatShopName(calculatedStoreNameText)
                    .append(this.storeNameText.getResources()
                            .getString(R.string.my_store_register_string_check))
                    .toString();
        }
        // 0xd covers bits 1, 4 and 8, while the listeners also need bit 1 or 8 (0x9), so a stage
        // change alone recomputes only visibility.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                    if (shopItemPresenter != null) {
                        if (callbackOne == null) {
                            // hold listener once only in memory
                            callbackOne = new ShopClickListener(2);
                        }
                        calculatedOne = callbackOne;
                        callbackOne.presenter = shopItemPresenter;
                        if (callbackTwo == null) {
                            // hold listener once only in memory
                            callbackTwo = new ShopClickListener(0);
                        }
                        calculatedTwo = callbackTwo;
                        callbackTwo.presenter = shopItemPresenter;
                        if (callbackThree == null) {
                            // hold listener once only in memory
                            callbackThree = new ShopClickListener(1);
                        }
                        calculatedThree = callbackThree;
                        callbackThree.presenter = shopItemPresenter;
                    }
            }
            // Result 2 (the usual shop is known) shows storeArea and result 3 (no shop yet) shows
            // registerArea; the handler keeps its result apart from its stage (the setup type).
            calculatedBoolean = shopItemPresenter != null
                    && shopItemPresenter.pendingCode == 2;
            calculatedBooleanThree = shopItemPresenter != null
                    && shopItemPresenter.pendingCode == 3;
            if ((dirtyFlags & 0xdL) != 0) {
                if (calculatedBoolean) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (calculatedBooleanThree) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            calculatedBindingValuesIntThird = calculatedBooleanThree ? View.VISIBLE : View.GONE;
            calculatedBindingValuesIntOne = calculatedBoolean ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0xdL) != 0) {
            this.registerArea.setVisibility(calculatedBindingValuesIntThird);
            this.storeArea.setVisibility(calculatedBindingValuesIntOne);
        }
        // The listeners are null when the handler is null.
        if ((dirtyFlags & 0x9L) != 0) {
            // apply for click events
            AppUtils.setClickListener(calculatedThree, this.checkButton);
            AppUtils.setClickListener(calculatedOne, this.shareButton);
            AppUtils.setClickListener(calculatedTwo, this.cancelButton);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.storeNameText, calculatedStoreNameText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 on its own passes all three masks (0xa, 0xd and 0x9), so every view is
            // refreshed.
            this.dirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeShopItemHandler((PendingActionHandler) object, fieldId);
        }
        return false;
    }

    private boolean onChangeShopItemHandler(PendingActionHandler shopItemPresenter, int fieldId) {
        // Field id 48 sets only bit 4, so executeBindings() refreshes the visibility and leaves the listeners
        // and the text alone.
        if (fieldId == 48) {
            // the stage of the handler changed
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 0) {
            // field id 0 stands for any property of the handler
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public ShopRegisterBinding(View view) {
        super(1, view, null);
        // Eight slots: 0 is the root, 1 to 6 are the fields below and 7 is the header from the id
        // map.
        Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(null, view, 8, null, viewIdMap);
        RelativeLayout root = (RelativeLayout) bindings[0];
        root.setTag(null);
        this.registerArea = (LinearLayout) bindings[1];
        this.registerArea.setTag(null);
        this.checkButton = (Button) bindings[2];
        this.checkButton.setTag(null);
        this.storeArea = (LinearLayout) bindings[3];
        this.storeArea.setTag(null);
        this.storeNameText = (TextView) bindings[4];
        this.storeNameText.setTag(null);
        this.shareButton = (Button) bindings[5];
        this.shareButton.setTag(null);
        this.cancelButton = (Button) bindings[6];
        this.cancelButton.setTag(null);
        // invalidateAll() runs last so every view field is assigned before the full rebind is requested.
        setRootTag(view);
        invalidateAll();
    }
    public final LinearLayout registerArea;
    public final Button checkButton;
    public final LinearLayout storeArea;
    public final TextView storeNameText;
    public final Button shareButton;
    public final Button cancelButton;

    public final void setShopItemHandler(PendingActionHandler shopItemHandler) {
        // Registration routes the handler's property changes to onFieldChange as local field 0.
        updateRegistration(0, shopItemHandler);
        this.shopItemHandler = shopItemHandler;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }

    public final void setShopModel(ShopModel shopModel) {
        // The model is not registered, so only calling this setter triggers a rebind; it sets bit
        // 2 and reports change id 70.
        this.shopModel = shopModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(70);
        requestRebind();
    }
}
