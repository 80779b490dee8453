package androidx.recyclerview.widget;

import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.views.customs.PullToRefreshLayout;

import app.handlers.HomePresenter;

/**
 * The app's numbered list scroll listeners. Mode 1 is the home screen's tile row: it keeps the
 * scrolled offset (restored when the row is filled again) and enables each arrow only while the
 * row can scroll that way. Mode 2 lets a pull-to-refresh layout refresh only while its list is
 * scrolled to the top.
 */
public final class m_2 extends RecyclerView.OnScrollListener {
    public final int mode;
    public final Object target;

    public m_2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (mode) {
            case 1: {
                HomePresenter presenter = (HomePresenter) target;
                MainActivity.savedFlags += dx;
                presenter.binding.imageA.setEnabled(recyclerView.canScrollHorizontally(-1));
                presenter.binding.imageB.setEnabled(recyclerView.canScrollHorizontally(1));
                break;
            }
            default: {
                PullToRefreshLayout layout = (PullToRefreshLayout) target;
                layout.setEnabled(!recyclerView.canScrollVertically(-1));
                break;
            }
        }
    }
}
