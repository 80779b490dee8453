/*
 * Abstract base holding a sticky-header list view, an empty-state TextView and a
 * PullToRefreshLayout for a concrete binding such as CoinHistoryBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prirenia.members.views.customs.PullToRefreshLayout;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public abstract class StickyListBinding extends ViewDataBinding {
  public final StickyListHeadersListView listView;
  
  public final TextView emptyView;
  
  public final PullToRefreshLayout pullToRefreshLayout;
  
  /**
   * The bindingComponent comes fourth rather than first, and it is forwarded with one observable
   * slot.
   */
  public StickyListBinding(View paramView, TextView paramTextView, PullToRefreshLayout paramPullToRefreshLayout, Object paramObject, StickyListHeadersListView paramStickyListHeadersListView) {
    super(paramObject, paramView, 1);
    this.listView = paramStickyListHeadersListView;
    this.emptyView = paramTextView;
    this.pullToRefreshLayout = paramPullToRefreshLayout;
  }

  /**
   * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // false means that no variable id is handled here.
    return false;
  }
}
