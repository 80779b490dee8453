/*
 * Binds a tutorial slide's action button to a click listener that holds a
 * ShoppingTutorialPresenter. setModel registers the presenter in slot 0 and raises bit 1, and
 * invalidateAll() raises bit 2. Under either bit, executeBindings() points one reused listener at
 * the presenter and attaches it to actionButton, or attaches null when there is no presenter. The
 * layout constructor maps five views, clears their tags and ends with invalidateAll(), so the
 * first run attaches the listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import app.handlers.ShoppingTutorialPresenter;
import app.util.AppUtils;
import com.prirenia.members.R;
import android.widget.RelativeLayout;

public final class TutorialSlideAltBinding extends ActionButtonBinding {
   /**
    * Gives three layout ids the slots 2 to 4. This binding keeps only the root (slot 0) and the
    * button (slot 1).
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Created on the first run with a presenter and then reused; later runs only change its target.
    */
   public DelegatingClickListener mViewModelOnClickNextAndroidViewViewOnClickListener;
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.ss_tutorial_img_first, 2);
      sViewsWithIds.put(R.id.ss_tutorial_title_area, 3);
      sViewsWithIds.put(R.id.ss_tutorial_msg_area, 4);
   }

   /**
    * Sets no dirty bits and does not call invalidateAll(). A binding built through this
    * constructor alone attaches nothing until some bit is raised.
    */
   public TutorialSlideAltBinding(Object bindingComponent, View root, Button button) {
      super(bindingComponent, root, button);
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Read and clear under the lock, so bits set during executeBindings() are kept.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ShoppingTutorialPresenter model = this.model;
      // 3 = model bit 1 plus bit 2 from invalidateAll(). The first run and every model change reattach the
      // listener.
      long modelChanged = dirtyFlags & 3L;
      DelegatingClickListener clickListener;
      // With a null model the listener stays null, and null is still passed to the button when the
      // bits are set.
      if (modelChanged != 0L && model != null) {
         clickListener = this.mViewModelOnClickNextAndroidViewViewOnClickListener;
         if (clickListener == null) {
            clickListener = new DelegatingClickListener(4);
            this.mViewModelOnClickNextAndroidViewViewOnClickListener = clickListener;
         }
         clickListener.listener = model;
      } else {
         clickListener = null;
      }

      if (modelChanged != 0L) {
         AppUtils.setClickListener(clickListener, this.actionButton);
      }
   }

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

   /**
    * Only slot 0 with field id 0 raises bit 1. Every other combination returns false and marks
    * nothing.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if (localFieldId != 0) {
         return false;
      }
      ShoppingTutorialPresenter presenter = (ShoppingTutorialPresenter) object;
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
         }
         return true;
      }
      return false;
   }

   @Override
   public final void setModel(ShoppingTutorialPresenter model) {
      // Registration precedes the bit, so changes from the new presenter reach onFieldChange.
      this.updateRegistration(0, model);
      this.model = model;
      synchronized (this) {
         // Bit 1 makes the next executeBindings() reattach the button listener.
         this.mDirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(80);
      this.requestRebind();
   }

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public TutorialSlideAltBinding(View root) {
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private TutorialSlideAltBinding(View root, Object[] bindings) {
        this(null, root, (Button) bindings[1]);
        // Written after the chained constructor returns; invalidateAll() below replaces it with
        // bit 2.
        this.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        ((Button) bindings[1]).setTag(null);
        setRootTag(root);
        // Must come last, after the button is assigned and the tags are cleared.
        invalidateAll();
    }
}
