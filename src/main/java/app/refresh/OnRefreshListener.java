package app.refresh;

import com.prirenia.members.views.customs.PullToRefreshLayout;

/** Told when the user pulls a PullToRefreshLayout down to reload the screen. */
public interface OnRefreshListener {
    void onRefresh(PullToRefreshLayout layout);
}
