package m2;

import android.widget.AbsListView;

import com.prirenia.members.views.customs.PullToRefreshLayout;

/**
 * Lets the layout be pulled only while its list (kind 0 a ListView, kind 1 the list inside a
 * StickyListHeadersListView) shows its first row at the top.
 */
public final class ListScrollListener implements AbsListView.OnScrollListener {
    public final PullToRefreshLayout layout;
    public final int kind;

    public ListScrollListener(PullToRefreshLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        boolean atTop = firstVisibleItem == 0
                && (view.getChildCount() == 0 || view.getChildAt(0).getTop() >= view.getPaddingTop());
        layout.setEnabled(atTop);
    }
}
