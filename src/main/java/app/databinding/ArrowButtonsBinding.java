/*
 * Wires three image buttons (rotate left, zoom, rotate right) to click listeners that each carry a
 * WebPageController. setViewModel registers the controller in observable slot 0 and raises bit 1,
 * invalidateAll() raises bit 2, and a controller change with field id 0 also raises bit 1. When
 * bit 1 or bit 2 is set, executeBindings() points its three lazily created listeners at the
 * current controller and attaches them to the buttons. With no controller it attaches null
 * instead.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.handlers.WebPageController;
import app.util.AppUtils;

public final class ArrowButtonsBinding extends ViewDataBinding {
   /**
    * Assign this through setViewModel. A direct write registers nothing and raises no bit, so the
    * buttons keep their old listeners until the next invalidateAll().
    */
   public WebPageController viewModel;
   public ShareClickListener mViewModelButtonLeftRotationAndroidViewViewOnClickListener;
   public ShareClickListener mViewModelButtonRightRotationAndroidViewViewOnClickListener;
   public ShareClickListener mViewModelButtonZoomAndroidViewViewOnClickListener;
   public final ImageButton btnRotateLeft;
   public final ImageButton btnZoom;
   public final ImageButton btnRotateRight;
   /**
    * Bit 1 comes from setViewModel or a controller change, and bit 2 from invalidateAll().
    * executeBindings() reads both through mask 3.
    */
   public long mDirtyFlags;

   public ArrowButtonsBinding(View root) {
      // Expects four tagged views: index 0 is the root LinearLayout and indexes 1 to 3 are the
      // buttons.
      this(root, ViewDataBinding.mapBindings(null, root, 4, null, null));
   }

   private ArrowButtonsBinding(View root, Object[] views) {
      // Reserves one observable slot, index 0, which setViewModel fills with the controller.
      super(null, root, 1);
      this.btnRotateLeft = (ImageButton) views[2];
      this.btnZoom = (ImageButton) views[3];
      // The mapped indexes do not follow field order: right rotation is 1, left rotation is 2 and
      // zoom is 3.
      this.btnRotateRight = (ImageButton) views[1];
      this.mDirtyFlags = -1L;
      ((LinearLayout) views[0]).setTag(null);
      this.btnRotateLeft.setTag(null);
      this.btnZoom.setTag(null);
      this.btnRotateRight.setTag(null);
      this.setRootTag(root);
      // Sets bit 2, which is inside mask 3, so the first executeBindings() attaches all three listeners.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Read and clear under the lock, so a bit set during executeBindings() waits for the next run.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      WebPageController viewModel = this.viewModel;
      long viewModelChanged = dirtyFlags & 3L;
      ShareClickListener leftRotationListener;
      ShareClickListener rightRotationListener;
      ShareClickListener zoomListener;
      // Each listener is created once per binding and afterwards only retargeted. A rebind with a
      // new controller repoints the same objects instead of allocating new ones.
      if (viewModelChanged != 0L && viewModel != null) {
         leftRotationListener = this.mViewModelButtonLeftRotationAndroidViewViewOnClickListener;
         if (leftRotationListener == null) {
            leftRotationListener = new ShareClickListener(2);
            this.mViewModelButtonLeftRotationAndroidViewViewOnClickListener = leftRotationListener;
         }
         leftRotationListener.shareData = viewModel;
         rightRotationListener = this.mViewModelButtonRightRotationAndroidViewViewOnClickListener;
         if (rightRotationListener == null) {
            rightRotationListener = new ShareClickListener(0);
            this.mViewModelButtonRightRotationAndroidViewViewOnClickListener = rightRotationListener;
         }
         rightRotationListener.shareData = viewModel;
         zoomListener = this.mViewModelButtonZoomAndroidViewViewOnClickListener;
         if (zoomListener == null) {
            zoomListener = new ShareClickListener(1);
            this.mViewModelButtonZoomAndroidViewViewOnClickListener = zoomListener;
         }
         zoomListener.shareData = viewModel;
      } else {
         leftRotationListener = null;
         rightRotationListener = null;
         zoomListener = null;
      }

      // A null controller still reaches this block, with all three listeners null, so clearing the
      // view model hands null to every button.
      if (viewModelChanged != 0L) {
         AppUtils.setClickListener(leftRotationListener, this.btnRotateLeft);
         AppUtils.setClickListener(zoomListener, this.btnZoom);
         AppUtils.setClickListener(rightRotationListener, this.btnRotateRight);
      }
   }

   /**
    * Any set bit counts as pending, including one raised after the last executeBindings() took the
    * flags.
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
         this.mDirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only slot 0 is registered. Within it, field id 0 raises bit 1 and returns true, and every
      // other id returns false without touching the flags.
      if (localFieldId != 0) {
         return false;
      }
      WebPageController controller = (WebPageController) object;
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
         }
         return true;
      }
      return false;
   }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public final void setViewModel(WebPageController viewModel) {
        // Registration comes first, so changes raised by the new controller reach onFieldChange.
        // The rebind is requested only after the bit is set, so the scheduled run sees it.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
}
