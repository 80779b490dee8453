/*
 * Binds a FrameLayout holding a WebView, with no binding expressions. The flags only record
 * whether a rebind is pending, and executeBindings clears them without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.prirenia.members.R;

public final class WebViewFragmentBinding extends WebBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  public long mDirtyFlags = -1L;
  
  public WebViewFragmentBinding(View paramView) {
    // Two slots: 0 is the root, and 1 is the web view from sViewsWithIds.
    this(paramView, ViewDataBinding.mapBindings(null, paramView, 2, null, sViewsWithIds));
  }

  private WebViewFragmentBinding(View paramView, Object[] arrayOfObject) {
    super(null, paramView, (WebView)arrayOfObject[1]);
    FrameLayout frameLayout = (FrameLayout)arrayOfObject[0];
    frameLayout.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    } 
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
      // Bit 0x1 is the only flag this binding uses.
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // No observable is registered, so every change is ignored.
    return false;
  }
  
  static {
    sViewsWithIds.put(R.id.web_view, 1);
  }
}
