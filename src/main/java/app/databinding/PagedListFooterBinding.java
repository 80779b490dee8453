/*
 * Binds a layout that holds a ListView inside a PtrFrameLayout, together with an empty-state
 * TextView. Its only binding work adds a footer and a header layout to the list. That work runs
 * when bit 0x2, set by invalidateAll, is pending, as it is after construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.prirenia.members.R;

import app.handlers.ListItemClickListener;
import app.util.AppUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import android.widget.LinearLayout;

public final class PagedListFooterBinding extends PtrListBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  /**
   * Starts at 0 through the five-argument constructor; the view constructor sets it to -1, and
   * invalidateAll then replaces that with 2.
   */
  public long mDirtyFlags;
  
  public PagedListFooterBinding(Object paramObject, View paramView, TextView paramTextView, ListView paramListView, PtrFrameLayout paramPtrFrameLayout) {
    super(paramObject, paramView, paramTextView, paramListView, paramPtrFrameLayout);
  }
  
  @Override
  public final void executeBindings() {
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    // Bit 0x1, set by onFieldChange, is not tested here, so field changes cause no view work.
    if ((l & 0x2L) != 0L) {
      AppUtils.addListFooter(this.listView, R.layout.item_list_footer_24);
      AppUtils.addListHeader(this.listView, R.layout.item_list_16);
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
    if (paramInt1 != 0)
      return false; 
    ListItemClickListener listItemClickListener = (ListItemClickListener)paramObject;
    if (paramInt2 == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      } 
      return true;
    } 
    return false;
  }
  
  static {
    sViewsWithIds.put(R.id.pull_to_refresh, 2);
    sViewsWithIds.put(R.id.empty_view, 3);
  }

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public PagedListFooterBinding(View root) {
        // Four slots: 1 (the list) comes from its layout tag, and 2 and 3 come from sViewsWithIds.
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private PagedListFooterBinding(View root, Object[] bindings) {
        // The binding component is null; the list, the refresh frame and the empty view follow
        // PtrListBinding's argument order.
        this(null, root, (TextView) bindings[3], (ListView) bindings[1], (PtrFrameLayout) bindings[2]);
        this.mDirtyFlags = -1L;
        ((ListView) bindings[1]).setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
