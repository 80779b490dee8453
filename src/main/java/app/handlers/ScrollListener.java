/*
 * Reacts to list scrolling for one of two targets, picked by the kind given at construction. Kind
 * 0 enables the target's pull-to-refresh layout only while the list is at its top. Kind 1 does the
 * same for a coupon list, also pads that list with a footer once, and keeps a position counter in
 * the list header.
 */
package app.handlers;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;

import com.prirenia.members.R;


final public class ScrollListener implements AbsListView.OnScrollListener {

    public final int kind;
    public final Object target;

    public ScrollListener(Object o, int kind) {
        this.kind = kind;
        this.target = o;
    }

    private final void handleScroll(AbsListView absListView, int n) {
    }

    private final void handleScrollState(AbsListView absListView, int n) {
    }

    @Override
    public final void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        // Kind 0 expects a PullRefreshPresenter2 and kind 1 a CouponListController; other kinds do
        // nothing.
        switch (this.kind) {
            case 0: {
                // An empty list leaves the refresh layout as it is.
                if (totalItemCount != 0) {
                    // canScrollVertically(-1) is true while the list can still move up, so refresh
                    // stays disabled until the top is reached.
                    if (listView.canScrollVertically(-1)) {
                        PullRefreshPresenter2 refreshHolder =
                                (PullRefreshPresenter2) this.target;
                        View refreshLayout = refreshHolder.refreshLayout;
                        // A target without a refresh layout is skipped.
                        if (refreshLayout == null) {
                        } else {
                            refreshLayout.setEnabled(false);
                        }
                    } else {
                        PullRefreshPresenter2 refreshHolder =
                                (PullRefreshPresenter2) this.target;
                        View refreshLayout = refreshHolder.refreshLayout;
                        if (refreshLayout == null) {
                        } else {
                            refreshLayout.setEnabled(true);
                        }
                    }
                }
                break;
            }


            case 1: {
                CouponListController couponListController =
                        (CouponListController) this.target;
                // Pad the list with a footer so the last item can scroll to the top
                if (couponListController.binding.listView.getFooterViewsCount() < 1
                        && listView.getHeight() > 0) {
                    // Checking the footer count first adds the footer only once, and waiting for a
                    // positive height means the list has been laid out.
                    int footerHeight;
                    View itemView = couponListController.binding.listView
                            .getAdapter().
                            getView(0,
                                    null,
                                    couponListController.binding.listView);

                    // Measures the first item with unspecified specs to get its natural height,
                    // and the footer takes up the rest. For example, a 1000 px list with a 200 px
                    // item gets an 800 px footer.
                    itemView.measure(View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED));

                    footerHeight = itemView.getMeasuredHeight();
                    int listHeight = listView.getHeight();
                    Context context = couponListController.context;
                    View footerView = View.inflate(context, R.layout.item_footer_88, null);

                    AbsListView.LayoutParams layoutParams =
                            new AbsListView.LayoutParams(
                                    AbsListView.LayoutParams.WRAP_CONTENT,
                                    AbsListView.LayoutParams.WRAP_CONTENT);
                    layoutParams.height = listHeight - footerHeight;
                    footerView.setLayoutParams(layoutParams);
                    couponListController.binding.listView.addFooterView(footerView);
                }
                // itemsCount is the data size, or 0 when items is null.
                int itemsCount = couponListController.items != null ?
                        couponListController.items.size() : 0;
                int start;
                // start is a 1-based position for the header. With 10 items, firstVisibleItem 0
                // shows 1, firstVisibleItem 4 shows 5, and 12 is clamped to 10.
                if (couponListController.items != null &&
                        couponListController.items.size() > 0) {
                    if (firstVisibleItem == 0) {
                        start = 1;
                    } else if (firstVisibleItem > itemsCount) {
                        start = itemsCount;
                    } else {
                        start = firstVisibleItem + 1;
                    }
                } else {
                    start = 0;
                }
                // When the list cannot scroll further down, the last item counts as reached, so
                // start jumps to itemsCount.
                if (!listView.canScrollVertically(1)) {
                    start = itemsCount;
                }

                // Since start is 0 whenever there are no items, this hides the counter frame for
                // an empty list. Otherwise the parent view shows the total and the child view
                // shows the current position.
                if (itemsCount == 0 && start == 0) {
                    couponListController.binding.frameLayout.setVisibility(View.INVISIBLE);
                } else {
                    couponListController.binding.frameLayout.setVisibility(View.VISIBLE);
                    couponListController.binding.headerBinding.parentView.setText(String.valueOf(itemsCount));
                    couponListController.binding.headerBinding.childView.setText(String.valueOf(start));
                }

                // Same refresh toggling as kind 0.
                if (totalItemCount != 0) {
                    if (listView.canScrollVertically(-1)) {
                        View refreshLayout = couponListController.refreshLayout;
                        if (refreshLayout != null) {
                            refreshLayout.setEnabled(false);
                        }
                    } else {
                        View refreshLayout = couponListController.refreshLayout;
                        if (refreshLayout != null) {
                            refreshLayout.setEnabled(true);
                        }
                    }
                }
                break;
            }

            default:
                break;
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView listView, int n) {
        // Scroll-state changes are not used.
        switch (this.kind) {
            case 0:
            case 1:
                break;
            default:
                break;
        }
    }
}
