/*
 * Renders a cart product row from a CartItemPresenter and forwards taps. The image and quantity
 * icons get presenter-bound listeners, and the action button adds the item to the cart through
 * onClick(). Each observed presenter property has its own dirty bit, so executeBindings()
 * recomputes and writes only the views that depend on the bits set, while 0x1 and 0x10 refresh
 * everything. setViewModel() registers the presenter as field 0, onChangeViewModel() turns
 * property ids into bits, and executeBindings() takes and clears the flags under the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirenia.members.R;
import com.prirenia.members.models.common.CartItemInfo;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.ClickCallback;
import app.listeners.ClickListener;

import app.fragment.FragmentUtils;

import app.handlers.CartItemPresenter;


import app.util.AppUtils;

/**
 * Binds a CartItemPresenter to a product detail row. Dirty bits: 0x1 is the view model or field 0,
 * 0x2 field 9, 0x4 field 65, 0x8 field 38, and 0x10 the initial pass from invalidateAll().
 */
public final class ProductDetailBinding extends ItemBinding implements ClickCallback {

    /**
     * Calls back into this binding's onClick() with source id 1, and onClick() does not look at
     * the id.
     */
    public final ClickListener actionClickListener;

    /**
     * Built with this binding and id 27, and passed to the count view as its
     * text-attribute-changed listener.
     */
    public final RetryCallback countTextCallback = new RetryCallback(this, 27);

    /**
     * The stock label view at bindings index 4; the other row views arrive through the superclass
     * constructor.
     */
    public final TextView stockNameView;
    /**
     * Created on the first pass that has a presenter and kept afterwards, built with 6 and 7
     * respectively.
     */
    public PagerClickListener quantityClick;
    public PagerClickListener productImageClick;

    /**
     * Id-only views at indices 9 to 11; the image at index 9 is also handed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.product_image, 9);
        sViewsWithIds.put(R.id.qty_area, 10);
        sViewsWithIds.put(R.id.txt_qty_name, 11);
    }

    /**
     * Every bit starts set, so hasPendingBindings() reports pending work until the first executeBindings().
     */
    public long mDirtyFlags = -1L;

    public ProductDetailBinding(View view) {
        // Twelve slots in all, with indices 9 to 11 found through sViewsWithIds.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 12, null, sViewsWithIds));
    }

    private ProductDetailBinding(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[5], (ImageView) bindings[7], (Button) bindings[8], (ImageView) bindings[9], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[6]);

        LinearLayout qtyArea = (LinearLayout) bindings[10];
        this.icon.setTag(null);
        this.iconAlt.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        relativeLayout.setTag(null);
        this.stockNameView = (TextView) bindings[4];
        this.stockNameView.setTag(null);
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        this.countView.setTag(null);

        TextView quantityNameView = (TextView) bindings[11];


        setRootTag(view);
        // Assigned before invalidateAll(), the last constructor step. executeBindings() hands this field to the action
        // button under bit 0x10, which is the bit invalidateAll() sets.
        this.actionClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * 変更をレンダリング
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemModel;
        String stockName;
        String quantityCountValue;
        String totalPrice;
        String titleValue;
        PagerClickListener quantityClick;
        PagerClickListener productImageClick;
        CartItemPresenter viewModel = this.mViewModel;

        // 0x1f is the union of all five bits. With none set, every value stays null and no view is
        // written.
        if ((dirtyFlags & 0x1fL) != 0) {

            // The listeners depend only on which presenter is bound, so only bits 0x1 and 0x10
            // rebuild them.
            if ((dirtyFlags & 0x11L) != 0 && viewModel != null) {
                productImageClick = this.productImageClick;
                if (productImageClick == null) {
                    productImageClick = new PagerClickListener(7);
                    this.productImageClick = productImageClick;
                }
                productImageClick.presenter = viewModel;

                quantityClick = this.quantityClick;
                if (quantityClick == null) {
                    quantityClick = new PagerClickListener(6);
                    this.quantityClick = quantityClick;
                }
                quantityClick.presenter = viewModel;
            } else {
                quantityClick = null;
                productImageClick = null;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                // Quantity text, driven by bit 0x8. With no presenter, 0 is passed to
                // FragmentUtils.concatStringInt.
                quantityCountValue = FragmentUtils.concatStringInt(viewModel != null ? viewModel.quantity : 0, "");
            } else {
                quantityCountValue = null;
            }
            if ((dirtyFlags & 0x15L) != 0) {
                // Price text, driven by bit 0x4. It is built from a yen prefix, the presenter's
                // cartItemLabel and a tax-included suffix; with no presenter the label passed is
                // null.
                totalPrice = FragmentUtils.concatTwo(FragmentUtils.concatStrings("\u00a5 ", viewModel != null ? viewModel.cartItemLabel : null), " (税込)");
            } else {
                totalPrice = null;
            }
            // Bit 0x2 refreshes the stock, title and model texts, all of which are read from the
            // presenter's cartItem.
            if ((dirtyFlags & 0x13L) != 0) {
                CartItemInfo cartItem;
                if (viewModel != null) {
                    cartItem = viewModel.cartItem;
                } else {
                    cartItem = null;
                }
                String itemMaker;
                String itemName;
                String stockCategoryName;
                if (cartItem != null) {
                    itemMaker = cartItem.getItemMaker();
                    itemModel = cartItem.getItemModel();
                    stockCategoryName = cartItem.getStockCategoryName();
                    itemName = cartItem.getItemName();
                } else {
                    itemName = null;
                    stockCategoryName = null;
                    itemMaker = null;
                    itemModel = null;
                }
                String makerPrefix;
                if (itemMaker != null) {
                    makerPrefix = itemMaker.concat("\u3000");
                } else {
                    makerPrefix = null;
                }
                // The resource label, a single space, then the stock category name.
                stockName = this.stockNameView.getResources().getString(R.string.smart_shopping_product_detail_screen_stock_name_text) + " "
                        + stockCategoryName;
                if (makerPrefix != null) {
                    titleValue = makerPrefix.concat(itemName != null ? itemName : "");
                } else {
                    titleValue = null;
                }
            } else {
                stockName = null;
                itemModel = null;
                titleValue = null;
            }
        } else {
            quantityClick = null;
            titleValue = null;
            stockName = null;
            totalPrice = null;
            quantityCountValue = null;
            itemModel = null;
            productImageClick = null;
        }
        // Each write block uses the same mask as its computation above, so a value left null for
        // lack of a bit is never written.
        if ((dirtyFlags & 0x11L) != 0) {
            AppUtils.setClickListener(productImageClick, this.icon);
            AppUtils.setClickListener(quantityClick, this.iconAlt);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.stockNameView, stockName);
            TextViewBindingAdapter.setText(this.titleView, titleValue);
            TextViewBindingAdapter.setText(this.subtitleView, itemModel);
        }
        // Only invalidateAll() sets bit 0x10, so the action button and count input are wired on the initial
        // pass and not on later view model changes.
        if ((dirtyFlags & 0x10L) != 0) {
            AppUtils.setClickListener(this.actionClickListener, this.actionButton);
            TextViewBindingAdapter.setTextWatcher(this.countView, null, null, null, this.countTextCallback);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.priceView, totalPrice);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.countView, quantityCountValue);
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
            // Assigns instead of OR-ing. Every mask in executeBindings() contains 0x10, so the next pass still
            // refreshes every view.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((CartItemPresenter) object, fieldId);
        }
        return false;
    }
    // プロパティごとに対応するダーティビットを立てる
    private boolean onChangeViewModel(CartItemPresenter ViewModel, int fieldId) {
        // Returning true reports the property change as handled so the base class schedules a
        // rebind. An id outside 0, 9, 65 and 38 returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(CartItemPresenter Viewmodel) {
        // Bit 0x1 falls in every data mask, so all data views refresh, but the action button and
        // count watcher under 0x10 are not rewired.
        updateRegistration(0, Viewmodel);
        this.mViewModel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public final void onClick(int sourceId) {
        // viewModel nullチェック
        CartItemPresenter viewModel = this.mViewModel;
        if (viewModel != null) {
            // With no presenter bound the tap does nothing. sourceId is not checked, so any
            // callback id adds to the cart.
            viewModel.addToCart();
        }
    }
}
