/*
 * Binds a title string into a TextView inside a FrameLayout. setTitleText marks bit 0x1 and
 * invalidateAll marks bit 0x2, and executeBindings applies the current titleText whenever either
 * bit is pending. Nothing is observed, so onFieldChange always returns false.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TitleTextBinding extends ViewDataBinding {
  /**
   * Set it through setTitleText so the change is flagged; assigning the field directly does not
   * schedule a rebind.
   */
  public String titleText;
  
  public long mDirtyFlags = -1L;
  
  public final TextView textView;
  
  public TitleTextBinding(View paramView) {
    // Two slots, both found by layout tag, so no id map is needed.
    this(paramView, ViewDataBinding.mapBindings(null, paramView, 2, null, null));
  }

  private TitleTextBinding(View paramView, Object[] arrayOfObject) {
    super(null, paramView, 0);
    FrameLayout frameLayout = (FrameLayout)arrayOfObject[0];
    frameLayout.setTag(null);
    this.textView = (TextView)arrayOfObject[1];
    this.textView.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    String str = this.titleText;
    // A null titleText is passed to the text view as it is.
    if ((l & 0x3L) != 0L)
      TextViewBindingAdapter.setText(this.textView, str); 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return (this.mDirtyFlags != 0L);
    } 
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }

  /**
   * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  public final void setTitleText(String titleText) {
    this.titleText = titleText;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    // Registered callbacks are told of the property change before the rebind is scheduled.
    notifyPropertyChanged(67);
    requestRebind();
  }
}
