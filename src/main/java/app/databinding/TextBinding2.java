package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Shows one string in numberView. No field is observed, so the view updates only through setText
 * or invalidateAll().
 */
public final class TextBinding2 extends ViewDataBinding {
   /**
    * Writing this field directly sets no dirty bit, unlike setText.
    */
   public String text;
   public final TextView numberView;
   public long mDirtyFlags;

   public TextBinding2(View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
   }

   private TextBinding2(View root, Object[] views) {
      super(null, root, 0);
      this.numberView = (TextView) views[1];
      this.mDirtyFlags = -1L;
      this.numberView.setTag(null);
      ((FrameLayout) views[0]).setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      String text = this.text;
      // 3 = bit 1 from setText plus bit 2 from invalidateAll(). A null text is passed through unchanged.
      if ((dirtyFlags & 3L) != 0L) {
         TextViewBindingAdapter.setText(this.numberView, text);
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

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Always false: this binding observes no fields.
      return false;
   }

   public final void setText(String text) {
      this.text = text;
      synchronized (this) {
         // Bit 1 makes the next executeBindings() push the new text.
         this.mDirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(75);
      this.requestRebind();
   }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
