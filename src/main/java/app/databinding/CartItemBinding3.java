/*
 * Binds one cart row to a CartItemPresenter: maker and name, model, stock line, price, quantity,
 * two icon listeners and an add-to-cart button. Each group of views is guarded by a mask that
 * combines its own dirty bit with bit 1 and bit 16. Replacing the presenter or calling
 * invalidateAll() therefore refreshes everything, while a single field change refreshes only the
 * views that depend on it. setViewModel and onFieldChange raise bits, executeBindings() consumes
 * them, and onClick forwards button clicks to the presenter's addToCart().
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

public final class CartItemBinding3 extends ItemBinding implements ClickCallback {
   /**
    * Gives three layout ids the slots 9 to 11 in the array that mapBindings returns, next to the
    * tagged views at 0 to 8.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Created on the first bind with a presenter and reused afterwards. executeBindings() only
    * changes which presenter they hold.
    */
   public PagerClickListener mViewModelStepForwardAndroidViewViewOnClickListener;
   public PagerClickListener mViewModelStartRequestsAndroidViewViewOnClickListener;
   /**
    * Built once with this binding and the value 24, and attached to countView as a text watcher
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
   public final ClickListener mCallback8;

   static {
      sViewsWithIds.put(R.id.product_image, 9);
      sViewsWithIds.put(R.id.qty_area, 10);
      sViewsWithIds.put(R.id.txt_qty_name, 11);
   }

   public CartItemBinding3(View root) {
      // Asks for twelve slots: the tagged views fill indexes 0 to 8, and sViewsWithIds fills 9 to
      // 11.
      this(root, ViewDataBinding.mapBindings(null, root, 12, null, sViewsWithIds));
   }

   private CartItemBinding3(View root, Object[] views) {
      // The base class receives eight of the views. Index 4 is kept here as mboundView2, and
      // indexes 10 and 11 are only read into locals.
      super(null, root, (ImageView) views[5], (ImageView) views[7], (Button) views[8], (ImageView) views[9], (TextView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[6]);
      this.mboundView10 = new RetryCallback(this, 24);
      // This -1 does not last: invalidateAll() at the end of the constructor replaces it with bit 16 alone.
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
      this.mCallback8 = new ClickListener(this, 1);
      // invalidateAll() must run after every view field is assigned. It sets bit 16, which is part of every
      // mask in executeBindings(), so the first executeBindings() fills every view.
      this.invalidateAll();
   }

   /**
    * The id argument is ignored. With no presenter the click does nothing; otherwise it calls
    * addToCart() on whichever presenter is current at click time.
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
      // Flags are read and cleared under the lock. A bit set while executeBindings() is running therefore stays
      // pending for the next run instead of being lost.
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
      // Mask 31 covers every bit, so when no bit is set all values stay null and no block below
      // touches a view.
      if ((31L & dirtyFlags) != 0L) {
         // Mask 17 is bit 1 or bit 16. The icon listeners follow a presenter replacement or a full
         // invalidation, but not the field-level bits 2, 4 or 8.
         if ((dirtyFlags & 17L) != 0L && viewModel != null) {
            stepForwardListener = this.mViewModelStepForwardAndroidViewViewOnClickListener;
            if (stepForwardListener == null) {
               stepForwardListener = new PagerClickListener(1);
               this.mViewModelStepForwardAndroidViewViewOnClickListener = stepForwardListener;
            }
            stepForwardListener.presenter = viewModel;
            startRequestsListener = this.mViewModelStartRequestsAndroidViewViewOnClickListener;
            if (startRequestsListener == null) {
               startRequestsListener = new PagerClickListener(0);
               this.mViewModelStartRequestsAndroidViewViewOnClickListener = startRequestsListener;
            }
            startRequestsListener.presenter = viewModel;
         } else {
            stepForwardListener = null;
            startRequestsListener = null;
         }

         // Mask 25 is bits 1, 8 and 16. With no presenter, 0 stands in for the quantity.
         quantityText = (dirtyFlags & 25L) != 0L ? FragmentUtils.concatStringInt(viewModel != null ? viewModel.quantity : 0, "") : null;
         // Mask 21 is bits 1, 4 and 16. The label gets the yen prefix and the tax suffix; with no
         // presenter, a null label goes to the helper.
         priceText = (dirtyFlags & 21L) != 0L ? FragmentUtils.concatTwo(FragmentUtils.concatStrings("¥ ", viewModel != null ? viewModel.cartItemLabel : null), " (税込)") : null;
         // Mask 19 is bits 1, 2 and 16, and covers the three text views fed from the cart item.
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

            // The label comes from the resources of mboundView2, and the category is appended by
            // plain string concatenation, so a null category shows as the text null.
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

      // When the presenter is null, both icons receive null here, because the branch above left
      // both listeners null.
      if ((dirtyFlags & 17L) != 0L) {
         AppUtils.setClickListener(stepForwardListener, this.icon);
         AppUtils.setClickListener(startRequestsListener, this.iconAlt);
      }

      if ((dirtyFlags & 19L) != 0L) {
         TextViewBindingAdapter.setText(this.mboundView2, stockText);
         TextViewBindingAdapter.setText(this.titleView, makerAndName);
         TextViewBindingAdapter.setText(this.subtitleView, itemModel);
      }

      // Bit 16 is set only by invalidateAll(), so both callbacks are attached once per invalidateAll() call.
      if ((dirtyFlags & 16L) != 0L) {
         AppUtils.setClickListener(this.mCallback8, this.actionButton);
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
    * Reports pending work whenever any bit is set, whether it came from the presenter, a field
    * change or invalidateAll().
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
         // Bit 16 alone is enough to refresh everything, because every mask in executeBindings() contains it.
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
      // Field id 0 raises the same bit as setViewModel. Ids 9, 65 and 38 raise bits 2, 4 and 8,
      // each refreshing only the views whose mask includes that bit. Any other id returns false
      // and leaves the flags unchanged.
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
      // Slot 0 is re-registered to the new presenter before the bit is raised, so its later
      // changes reach onFieldChange. Passing null leaves the row bound to nothing, and every text
      // and listener is cleared on the next run.
      this.updateRegistration(0, viewModel);
      this.mViewModel = viewModel;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(80);
      this.requestRebind();
   }
}
