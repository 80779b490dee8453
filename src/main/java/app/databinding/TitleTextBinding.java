package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.adapters.TextBindingAdapters;

/**
 * Shows one title. titleText is a plain field, so assigning it marks nothing dirty until
 * invalidateAll.
 */
public final class TitleTextBinding extends ViewDataBinding {
  public String titleText;
  
  public long mDirtyFlags = -1L;
  
  public final TextView textView;
  
  public TitleTextBinding(View paramView) {
    // Two views and no extra ids: index 0 is the root frame and index 1 is the text view.
    Object[] arrayOfObject = ViewDataBinding.m(paramView, 2, null, null);
    super(0, paramView, null);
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
    // 0x3 covers bit 0x1, which nothing here sets, and the invalidate bit 0x2.
    if ((l & 0x3L) != 0L)
      TextBindingAdapters.setText(this.textView, str); 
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
  public final boolean n(int paramInt1, int paramInt2, Object paramObject) {
    return false;
  }
}
