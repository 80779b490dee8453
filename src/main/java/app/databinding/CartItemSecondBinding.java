/*
 * Binds a cart row to a CartItemPresenter: the title from maker and name, the model, the stock
 * line, the price, the quantity, two icon listeners and an add-to-cart button. Every update mask
 * includes bit 1 (presenter) and bit 16 (full invalidation). Bits 2, 4 and 8 from onFieldChange
 * each refresh one part only. setViewModel and onFieldChange mark bits, executeBindings() applies
 * and clears them, and onClick forwards the button's click to addToCart().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listeners.ClickCallback;
import app.listeners.ClickListener;
import app.fragment.FragmentUtils;
import app.handlers.CartItemPresenter;
import app.util.AppUtils;
import com.prirenia.members.R;
import com.prirenia.members.models.common.CartItemInfo;

public final class CartItemSecondBinding extends ItemBinding implements ClickCallback {
   /**
    * Assigns slots 9, 10 and 11 to three layout ids. Slots 0 to 8 come from tagged views.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Lazily created on the first run with a presenter and kept for later runs, which only swap its
    * presenter.
    */
   public PagerClickListener mViewModelStepForwardAndroidViewViewOnClickListener;
   public PagerClickListener mViewModelStartRequestsAndroidViewViewOnClickListener;
   /**
    * Built once with this binding and the value 25, and set on countView as a text watcher
    * whenever bit 16 is set.
    */
   public final RetryCallback mboundView10;
   // Dirty bits: 1 = view model, 2 = cart item, 4 = price label, 8 = quantity, 16 = static bindings
   public long mDirtyFlags;
   public final TextView mboundView2;
   /**
    * Built once with this binding and the value 1, and attached to actionButton whenever bit 16 is
    * set.
    */
   public final ClickListener mCallback7;

   static {
      sViewsWithIds.put(R.id.product_image, 9);
      sViewsWithIds.put(R.id.qty_area, 10);
      sViewsWithIds.put(R.id.txt_qty_name, 11);
   }

   public CartItemSecondBinding(View root) {
      // Twelve slots in all, filled from tagged views and from sViewsWithIds.
      this(root, ViewDataBinding.mapBindings(null, root, 12, null, sViewsWithIds));
   }

   private CartItemSecondBinding(View root, Object[] views) {
      // Eight views go to the base class. Index 4 stays here as mboundView2, while 10 and 11 are
      // only read into locals.
      super(null, root, (ImageView) views[5], (ImageView) views[7], (Button) views[8], (ImageView) views[9], (TextView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[6]);
      this.mboundView10 = new RetryCallback(this, 25);
      // Overwritten by invalidateAll() at the end of the constructor, which leaves only bit 16.
      this.mDirtyFlags = -1L;
      LinearLayout qtyArea = (LinearLayout) views[10];
      TextView qtyNameView = (TextView) views[11];
      this.icon.setTag(null);
      this.iconAlt.setTag(null);
      ((RelativeLayout) views[0]).setTag(null);
      this.mboundView2 = (TextView) views[4];
      this.mboundView2.setTag(null);
      this.actionButton.setTag(null);
      this.titleView.setTag(null);
      this.subtitleView.setTag(null);
      this.priceView.setTag(null);
      this.countView.setTag(null);
      this.setRootTag(root);
      this.mCallback7 = new ClickListener(this, 1);
      // Must come last. Bit 16 is in every mask of executeBindings(), so the first executeBindings() fills every view.
      this.invalidateAll();
   }

   /**
    * Ignores the id. Does nothing without a presenter; otherwise it calls addToCart() on the
    * presenter set at the moment of the click.
    */
   @Override
   public final void onClick(int id) {
      CartItemPresenter viewModel = this.mViewModel;
      if (viewModel != null) {
         viewModel.addToCart();
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Read and clear under the lock, so bits set during executeBindings() are kept for the next run.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      CartItemPresenter viewModel = this.mViewModel;
      String quantityText;
      String priceText;
      String itemModel;
      String stockText;
      String makerAndName;
      PagerClickListener startRequestsListener;
      PagerClickListener stepForwardListener;
      // Mask 31 spans every bit. With no bit set, every value stays null and none of the blocks
      // below runs.
      if ((31L & dirtyFlags) != 0L) {
         // Mask 17 is bit 1 or bit 16, so the icon listeners are rebuilt only when the presenter
         // is replaced or everything is invalidated.
         if ((dirtyFlags & 17L) != 0L && viewModel != null) {
            stepForwardListener = this.mViewModelStepForwardAndroidViewViewOnClickListener;
            if (stepForwardListener == null) {
               stepForwardListener = new PagerClickListener(3);
               this.mViewModelStepForwardAndroidViewViewOnClickListener = stepForwardListener;
            }
            stepForwardListener.presenter = viewModel;
            startRequestsListener = this.mViewModelStartRequestsAndroidViewViewOnClickListener;
            if (startRequestsListener == null) {
               startRequestsListener = new PagerClickListener(2);
               this.mViewModelStartRequestsAndroidViewViewOnClickListener = startRequestsListener;
            }
            startRequestsListener.presenter = viewModel;
         } else {
            stepForwardListener = null;
            startRequestsListener = null;
         }

         // Mask 25 is bits 1, 8 and 16. A missing presenter yields quantity 0.
         quantityText = (dirtyFlags & 25L) != 0L ? FragmentUtils.concatStringInt(viewModel != null ? viewModel.quantity : 0, "") : null;
         // Mask 21 is bits 1, 4 and 16. The label is wrapped with the yen prefix and the tax
         // suffix; a missing presenter sends a null label to the helper.
         priceText = (dirtyFlags & 21L) != 0L ? FragmentUtils.concatTwo(FragmentUtils.concatStrings("¥ ", viewModel != null ? viewModel.cartItemLabel : null), " (税込)") : null;
         // Mask 19 is bits 1, 2 and 16, and covers the title, model and stock views fed by the
         // cart item.
         if ((dirtyFlags & 19L) != 0L) {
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
               makerPrefix = itemMaker.concat("　");
            } else {
               makerPrefix = null;
            }

            // Reads the label from the resources of mboundView2. Plain concatenation turns a null
            // category into the text null.
            stockText = this.mboundView2.getResources().getString(R.string.smart_shopping_product_detail_screen_stock_name_text) + " " + stockCategoryName;
            if (makerPrefix != null) {
               makerAndName = itemName != null ? makerPrefix.concat(itemName) : makerPrefix;
            } else {
               makerAndName = null;
            }
         } else {
            stockText = null;
            itemModel = null;
            makerAndName = null;
         }
      } else {
         startRequestsListener = null;
         makerAndName = null;
         stockText = null;
         priceText = null;
         quantityText = null;
         itemModel = null;
         stepForwardListener = null;
      }

      // With a null presenter, both icons get null here, since the branch above produced no
      // listeners.
      if ((dirtyFlags & 17L) != 0L) {
         AppUtils.setClickListener(stepForwardListener, this.icon);
         AppUtils.setClickListener(startRequestsListener, this.iconAlt);
      }

      if ((dirtyFlags & 19L) != 0L) {
         TextViewBindingAdapter.setText(this.mboundView2, stockText);
         TextViewBindingAdapter.setText(this.titleView, makerAndName);
         TextViewBindingAdapter.setText(this.subtitleView, itemModel);
      }

      // Bit 16 comes only from invalidateAll(), so these callbacks are attached once per invalidateAll() call.
      if ((dirtyFlags & 16L) != 0L) {
         AppUtils.setClickListener(this.mCallback7, this.actionButton);
         TextViewBindingAdapter.setTextWatcher(this.countView, null, null, null, this.mboundView10);
      }

      if ((dirtyFlags & 21L) != 0L) {
         TextViewBindingAdapter.setText(this.priceView, priceText);
      }

      if ((dirtyFlags & 25L) != 0L) {
         TextViewBindingAdapter.setText(this.countView, quantityText);
      }
   }

   /**
    * True while any bit is set, whatever raised it.
    */
   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Bit 16 alone suffices, because every mask in executeBindings() contains it.
         this.mDirtyFlags = 16L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if (localFieldId != 0) {
         return false;
      }
      CartItemPresenter presenter = (CartItemPresenter) object;
      // Id 0 matches the bit raised by setViewModel. Ids 9, 65 and 38 raise bits 2, 4 and 8, each
      // refreshing one group of views. Other ids return false and change nothing.
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
         }
      } else if (fieldId == 9) {
         synchronized (this) {
            this.mDirtyFlags |= 2L;
         }
      } else if (fieldId == 65) {
         synchronized (this) {
            this.mDirtyFlags |= 4L;
         }
      } else if (fieldId == 38) {
         synchronized (this) {
            this.mDirtyFlags |= 8L;
         }
      } else {
         return false;
      }
      return true;
   }

   @Override
   public final void setViewModel(CartItemPresenter viewModel) {
      // Re-registers slot 0 to the new presenter before marking bit 1, so later changes reach
      // onFieldChange. A null presenter clears every text and listener on the next run.
      this.updateRegistration(0, viewModel);
      this.mViewModel = viewModel;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(80);
      this.requestRebind();
   }
}
