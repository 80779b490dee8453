/*
 * Binds the coin-history layout: a root LinearLayout holding a PullToRefreshLayout, a
 * StickyListHeadersListView and an empty-state TextView. The binding has no expressions, so
 * executeBindings only clears the dirty flags, while invalidateAll and onFieldChange only mark
 * work as pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prirenia.members.R;
import com.prirenia.members.views.customs.PullToRefreshLayout;

import app.handlers.PullRefreshLoader;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class CoinHistoryBinding extends StickyListBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  public long mDirtyFlags = -1L;
  
  public CoinHistoryBinding(View paramView) {
    // Four slots: 0 is the root, and 1 to 3 come from sViewsWithIds by view id.
    this(paramView, ViewDataBinding.mapBindings(null, paramView, 4, null, sViewsWithIds));
  }

  private CoinHistoryBinding(View paramView, Object[] arrayOfObject) {
    // StickyListBinding takes the bindingComponent as its fourth argument, which is null here.
    super(paramView, (TextView)arrayOfObject[3], (PullToRefreshLayout)arrayOfObject[1], null, (StickyListHeadersListView)arrayOfObject[2]);
    LinearLayout linearLayout = (LinearLayout)arrayOfObject[0];
    linearLayout.setTag(null);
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
      // Bit 0x2 marks a full rebind; because executeBindings does nothing else, the value only
      // affects hasPendingBindings.
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // Only the observable registered in slot 0 counts, and only for field id 0, which sets bit
    // 0x1.
    if (paramInt1 != 0)
      return false; 
    PullRefreshLoader pullRefreshLoader = (PullRefreshLoader)paramObject;
    if (paramInt2 == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      } 
      return true;
    } 
    return false;
  }
  
  static {
    sViewsWithIds.put(R.id.pull_to_refresh_layout, 1);
    sViewsWithIds.put(R.id.coin_history_list, 2);
    sViewsWithIds.put(R.id.empty_view, 3);
  }
}
