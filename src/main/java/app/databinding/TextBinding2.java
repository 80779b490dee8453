package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.j_2;

import app.adapters.TextBindingAdapters;

/**
 * Shows one string in numberView. No field is observed, so the view updates only through setText
 * or k().
 */
public final class TextBinding2 extends j_2 {
   /**
    * Writing this field directly sets no dirty bit, unlike setText.
    */
   public String text;
   public final TextView numberView;
   public long mDirtyFlags;

   public TextBinding2(View root) {
      this(root, j_2.m(root, 2, null, null));
   }

   private TextBinding2(View root, Object[] views) {
      super(0, root, null);
      this.numberView = (TextView) views[1];
      this.mDirtyFlags = -1L;
      this.numberView.setTag(null);
      ((FrameLayout) views[0]).setTag(null);
      this.q(root);
      this.k();
   }

   @Override
   public final void e() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      String text = this.text;
      // 3 = bit 1 from setText plus bit 2 from k(). A null text is passed through unchanged.
      if ((dirtyFlags & 3L) != 0L) {
         TextBindingAdapters.setText(this.numberView, text);
      }
   }

   @Override
   public final boolean j() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void k() {
      synchronized (this) {
         this.mDirtyFlags = 2L;
      }
      this.o();
   }

   @Override
   public final boolean n(int localFieldId, int fieldId, Object object) {
      // Always false: this binding observes no fields.
      return false;
   }

   public final void setText(String text) {
      this.text = text;
      synchronized (this) {
         // Bit 1 makes the next e() push the new text.
         this.mDirtyFlags |= 1L;
      }
      this.b(75);
      this.o();
   }
}
