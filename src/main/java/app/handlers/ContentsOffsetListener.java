/*
 * Reacts to app bar offset changes by allowing pull-to-refresh only when the bar is fully
 * expanded. Each offset is stored in MainActivity.savedGroupIndex, and the next ready pass reads
 * it back.
 */
package app.handlers;

import android.view.View;

import app.databinding.MainPagerBinding;

import com.prirenia.members.activities.MainActivity;
import com.google.android.material.appbar.AppBarLayout;

public final class ContentsOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final HomePresenter presenter;
    public final MainPagerBinding binding;

    public ContentsOffsetListener(HomePresenter presenter, MainPagerBinding binding) {
        this.presenter = presenter;
        this.binding = binding;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout layout, int offset) {
        UcsCredential.logDebug(new Object[] {offset});

        HomePresenter delegate = this.presenter;
        final MainPagerBinding binding = this.binding;
        // Once per ready flag, the bar is collapsed without animation if the stored offset reached
        // the full scroll range; for example, a range of 300 and a stored -300 give 300 <= 300.
        if (delegate.ready) {
            if (layout.getTotalScrollRange() <= MainActivity.savedGroupIndex * -1) {
                layout.setExpanded(false, false);
            }
            delegate.ready = false;
        }
        View pullLayout = binding.pullRefreshLayout;
        if (offset >= 0) {
            pullLayout.setEnabled(true);
        } else {
            pullLayout.setEnabled(false);
        }
        MainActivity.savedGroupIndex = offset;
    }
}
