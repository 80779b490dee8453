package app.handlers;

import androidx.recyclerview.widget.GridLayoutManager;

import com.prirenia.members.models.common.TopContentsModel;

import app.fragments.HomeContract;

import java.util.List;

public final class CategorySpanLookup extends GridLayoutManager.SpanSizeLookup
{
    public String groupKey;
    public HomeContract dataSource;

    /**
     * The span size of position n: 2 when the item at n in this group has display division "7", and 1
     * otherwise. A missing or empty group list always yields 1.
     */
    @Override
    public final int getSpanSize(final int n) {
        if (((HomePresenter)this.dataSource).contentsByCategory.get(this.groupKey) != null && ((List<TopContentsModel>)((HomePresenter)this.dataSource).contentsByCategory.get(this.groupKey)).size() > 0 && ((List<TopContentsModel>)((HomePresenter)this.dataSource).contentsByCategory.get(this.groupKey)).get(n).getDispDiv().equals("7")) {
            return 2;
        }
        return 1;
    }
}
