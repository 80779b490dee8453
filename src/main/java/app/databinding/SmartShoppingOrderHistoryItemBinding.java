package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.prirenia.members.R;

/**
 * Has no variables, so a rebind only clears the dirty flags and never rewrites any of the four
 * mapped views.
 */
public final class SmartShoppingOrderHistoryItemBinding extends SmartShoppingOrderHistoryItemBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  public long mDirtyFlags;
  
  public SmartShoppingOrderHistoryItemBinding(int paramInt, View paramView, Object paramObject) {
    super(paramInt, paramView, paramObject);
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
      // Any nonzero value keeps hasPendingBindings true until the next executeBindings clears it.
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean n(int paramInt1, int paramInt2, Object paramObject) {
    // Observes no fields, so a property change never marks this binding dirty.
    return false;
  }
  
  static {
    sViewsWithIds.put(R.id.smart_shopping_order_history_item_area, 1);
    sViewsWithIds.put(R.id.smart_shopping_order_history_item_shop_name, 2);
    sViewsWithIds.put(R.id.smart_shopping_order_history_item_order_date, 3);
    sViewsWithIds.put(R.id.smart_shopping_order_history_item_order_time, 4);
  }
}
