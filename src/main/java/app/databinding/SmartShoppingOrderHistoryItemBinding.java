/*
 * Binds an order-history list row (the root plus the area, shop name, order date and order time
 * views) with no binding expressions. executeBindings only clears the flags and onFieldChange
 * ignores every change, so the binding only maps the views and clears the root's tag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.prirenia.members.R;
import android.widget.LinearLayout;

public final class SmartShoppingOrderHistoryItemBinding extends BaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  public long mDirtyFlags;
  
  public SmartShoppingOrderHistoryItemBinding(int paramInt, View paramView, Object paramObject) {
    // The arguments pass through to BaseBinding in this order.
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
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }
  
  static {
    sViewsWithIds.put(R.id.smart_shopping_order_history_item_area, 1);
    sViewsWithIds.put(R.id.smart_shopping_order_history_item_shop_name, 2);
    sViewsWithIds.put(R.id.smart_shopping_order_history_item_order_date, 3);
    sViewsWithIds.put(R.id.smart_shopping_order_history_item_order_time, 4);
  }

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public SmartShoppingOrderHistoryItemBinding(View root) {
        // Five slots: 0 is the root, and 1 to 4 come from sViewsWithIds.
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private SmartShoppingOrderHistoryItemBinding(View root, Object[] bindings) {
        // Zero and a null object are passed to BaseBinding; of the mapped array, only the root
        // view is used.
        this(0, root, null);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
