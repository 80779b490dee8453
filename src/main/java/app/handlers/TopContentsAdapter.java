package app.handlers;

import com.prirenia.members.models.common.TopContentsModel;

import app.fragments.TopContentsSource;

import java.util.List;

public final class TopContentsAdapter extends androidx.appcompat.app.j0_2
{
    public String groupKey;
    public TopContentsSource dataSource;

    /**
     * Returns view type 2 when the item at n in this group has display division "7", and 1
     * otherwise. A missing or empty group list always yields 1.
     */
    @Override
    public final int i(final int n) {
        if (((HomePresenter)this.dataSource).contentsByCategory.get(this.groupKey) != null && ((List<TopContentsModel>)((HomePresenter)this.dataSource).contentsByCategory.get(this.groupKey)).size() > 0 && ((List<TopContentsModel>)((HomePresenter)this.dataSource).contentsByCategory.get(this.groupKey)).get(n).getDispDiv().equals("7")) {
            return 2;
        }
        return 1;
    }
}
