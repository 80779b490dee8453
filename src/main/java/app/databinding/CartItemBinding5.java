/*
 * Binds one cart line item to a CartItemPresenter: product text, price, quantity and three
 * clickable controls. Presenter changes become dirty bits, one per watched property plus the
 * full-pass bit 0x10. executeBindings() then updates only the views whose mask shares a bit with
 * the pending set. The two quantity icons get lazily created PagerClickListeners that hold the
 * current presenter. The action button calls the presenter's addToCart through onClick, and the
 * count field gets a text watcher. The button listener and the watcher are attached only on a full
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.handlers.CartItemPresenter;
import app.listeners.ClickCallback;
import app.listeners.ClickListener;
import app.util.AppUtils;

import com.prirenia.members.R;
import com.prirenia.members.models.common.CartItemInfo;

public final class CartItemBinding5 extends ItemBinding implements ClickCallback {

    /**
     * Maps the ids of views that carry no binding tag to their slots in the bindings array, here 9
     * to 11, after the tagged views 0 to 8.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_image, 9);
        sViewsWithIds.put(R.id.qty_area, 10);
        sViewsWithIds.put(R.id.txt_qty_name, 11);
    }
    // views
    public PagerClickListener quantityHandler;
    /**
     * Follows the same reuse rule as quantityHandler, for the control on iconAlt.
     */
    public PagerClickListener decrementHandler;
    public final TextView stockText;
    public final ClickListener mCallback5;

    public CartItemBinding5(View root) {
        // Asks for 12 slots, indices 0 to 11, covering the tagged views and the three id-mapped
        // ones.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 12, null, sViewsWithIds));
    }

    private CartItemBinding5(View root, Object[] bindings) {
        // Slot 9 (product_image) reaches the base class through the id mapping. Slots 10 and 11
        // are mapped but not kept by this binding.
        super(null, root, (ImageView) bindings[5], (ImageView) bindings[7], (Button) bindings[8], (ImageView) bindings[9],
                (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[6]);
        this.icon.setTag(null);
        this.iconAlt.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.stockText = (TextView) bindings[4];
        this.stockText.setTag(null);
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        // mCallback5 is final and must be assigned before invalidateAll() marks 0x10, the only bit that
        // attaches it to actionButton.
        mCallback5 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings(), so this one bit makes the next
                // pass refresh every view and attach every listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(CartItemPresenter viewModel) {
        // Marks only 0x1. Every view-model mask in executeBindings() includes 0x1, but the 0x10-only block does
        // not, so actionButton and qtyText keep their listeners.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the presenter registered by setViewModel.
                return onChangeViewModel((CartItemPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(CartItemPresenter ViewModel, int fieldId) {
        // Each property id sets its own bit. For example, fieldId 38 sets 0x8, which only the 0x19
        // mask shares, so just the count text is rewritten. Unlisted ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so a bit set during the pass waits for the next
            // one.
            mDirtyFlags = 0;
        }
        // Read once into a local. Every value below falls back to null or 0 when it is null.
        CartItemPresenter viewModel = this.mViewModel;
        String viewModelQuantityString = null;
        String stringValue1 = null;
        String viewModelCartItemLabelString = null;
        CartItemInfo viewModelCartItem = null;
        String viewModelCartItemGetItemMaker = null;
        String viewModelCartItemGetItemModel = null;
        String viewModelCartItemGetStockCategoryName = null;
        String viewModelCartItemGetItemName = null;
        String stockNameText = null;
        String makerAndNameText = null;
        PagerClickListener viewModelQuantityHandlerPromoteQuantityAndroidViewViewOnClickListener = null;
        PagerClickListener viewModelDecrementHandlerDiscountQuantityAndroidViewViewOnClickListener = null;

        // 0x1f is the union of all five bits, so the value lookups are skipped entirely when
        // nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {
                // Listeners are fetched only for a presenter change or a full pass. With no
                // presenter both stay null, and null is what the two icons receive.
                if ((dirtyFlags & 0x11L) != 0 && viewModel != null) {
                    viewModelQuantityHandlerPromoteQuantityAndroidViewViewOnClickListener = getViewModelQuantityHandlerPromoteQuantityAndroidViewViewOnClickListener(viewModel);
                    viewModelDecrementHandlerDiscountQuantityAndroidViewViewOnClickListener = getViewModelDecrementHandlerDiscountQuantityAndroidViewViewOnClickListener(viewModel);
                }
                // The quantity becomes text through string concatenation. A missing presenter
                // gives 0, so the count field shows 0.
                if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.quantity + ""
                    viewModelQuantityString = (viewModel != null ? viewModel.quantity : 0) + ("");
                }
                // The price text is built in two steps: a fixed prefix before the label, then a
                // fixed suffix after it.
                if ((dirtyFlags & 0x15L) != 0) {
                    // read ("\u00a5 ") + (viewModel.cartItemLabel)
                    stringValue1 = ("\u00a5 ") + (viewModel != null ? viewModel.cartItemLabel : null);
                    // read (("\u00a5 ") + (viewModel.cartItemLabel)) + (" (\u7a0e\u8fbc)")
                    viewModelCartItemLabelString = (stringValue1) + (" (\u7a0e\u8fbc)");
                }
                // Fills the stock, title and subtitle texts. The four item getters are called only
                // when the cart item exists, and they stay null otherwise.
                if ((dirtyFlags & 0x13L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cartItem
                        viewModelCartItem = viewModel.cartItem;
                    }

                    if (viewModelCartItem != null) {
                        // read viewModel.cartItem.itemMaker
                        viewModelCartItemGetItemMaker = viewModelCartItem.getItemMaker();
                        // read viewModel.cartItem.itemModel
                        viewModelCartItemGetItemModel = viewModelCartItem.getItemModel();
                        // read viewModel.cartItem.stockCategoryName
                        viewModelCartItemGetStockCategoryName = viewModelCartItem.getStockCategoryName();
                        // read viewModel.cartItem.itemName
                        viewModelCartItemGetItemName = viewModelCartItem.getItemName();
                    }

                    String makerPrefix = null;
                    // The title depends on the maker. Without a maker, makerPrefix stays null and
                    // so does the title text.
                    if (viewModelCartItemGetItemMaker != null) {
                        // read (viewModel.cartItem.itemMaker) + ("\u3000")
                        makerPrefix = viewModelCartItemGetItemMaker.concat("\u3000");
                    }

                    // The stock text is the stock-name string resource, a space, then the category
                    // name, read through stockText's resources.
                    stockNameText = stockText.getResources().getString(R.string.smart_shopping_product_detail_screen_stock_name_text) + " "
                            + viewModelCartItemGetStockCategoryName;
                    if (makerPrefix != null) {
                        // read ((viewModel.cartItem.itemMaker) + ("\u3000")) + (viewModel.cartItem.itemName)
                        makerAndNameText = viewModelCartItemGetItemName != null ? makerPrefix.concat(viewModelCartItemGetItemName) : makerPrefix;
                    }
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Refreshed on 0x11 so both icons follow a presenter change. The same reused listener
            // objects are set each time.
            AppUtils.setClickListener(viewModelQuantityHandlerPromoteQuantityAndroidViewViewOnClickListener, this.icon);
            AppUtils.setClickListener(viewModelDecrementHandlerDiscountQuantityAndroidViewViewOnClickListener, this.iconAlt);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.stockText, stockNameText);
            TextViewBindingAdapter.setText(this.titleView, makerAndNameText);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelCartItemGetItemModel);
        }
        // Reached only on a full pass. mCallback5 and the text watcher are not set again when the
        // presenter changes.
        if ((dirtyFlags & 0x10L) != 0) {
            AppUtils.setClickListener(mCallback5, this.actionButton);
            // qtyClickListener goes in the fifth, inverse-binding position. The before-, on- and
            // after-text-changed callbacks are null.
            TextViewBindingAdapter.setTextWatcher(this.countView, null, null, null, qtyClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.priceView, viewModelCartItemLabelString);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Rewritten on a presenter change, a quantity change or a full pass. A label or
            // cart-item change alone leaves the count as it is.
            TextViewBindingAdapter.setText(this.countView, viewModelQuantityString);
        }
    }
    @Override
    public final void onClick(int sourceId) {
        // Only mCallback5 routes clicks here, so sourceId is not checked. With no presenter the
        // click is dropped.
        final CartItemPresenter viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.addToCart();
        }
    }
    private PagerClickListener getViewModelQuantityHandlerPromoteQuantityAndroidViewViewOnClickListener(
            CartItemPresenter itemValue) {
        // Lazy creation keeps one listener of this kind per binding, however many times the
        // presenter is rebound.
        if (quantityHandler == null) {
            quantityHandler = new PagerClickListener(9);
        }
        quantityHandler.presenter = itemValue;
        return quantityHandler;
    }
    private PagerClickListener getViewModelDecrementHandlerDiscountQuantityAndroidViewViewOnClickListener(
            CartItemPresenter itemValue) {
        if (decrementHandler == null) {
            decrementHandler = new PagerClickListener(8);
        }
        decrementHandler.presenter = itemValue;
        return decrementHandler;
    }
    /**
     * Initialized before the constructor body runs, so it is set before invalidateAll() marks the 0x10 pass
     * that attaches it.
     */
    public final RetryCallback qtyClickListener = new RetryCallback(this, 28);
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.cartItem
        flag 2 (0x4L): viewModel.cartItemLabel
        flag 3 (0x8L): viewModel.quantity
        flag 4 (0x10L): null
    flag mapping end*/
}
