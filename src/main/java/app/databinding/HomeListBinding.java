/*
 * Binds the home list layout, handing its refresh frame, RecyclerView and empty-text view to
 * ListRefreshBinding3. An ArticleListPresenter can be observed as local field 0 and sets a dirty
 * bit. executeBindings() writes no view and only clears the flags, so a pass just ends the pending
 * state that hasPendingBindings() reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ArticleListPresenter;
import com.prirenia.members.R;
import com.prirenia.members.views.customs.PullToRefreshLayout;

public final class HomeListBinding extends ListRefreshBinding3 {

    /**
     * Views found by id go into slots 1 to 3 of the 4-slot array; slot 0 holds the RelativeLayout
     * whose tag the constructor clears.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.pull_to_refresh_frame, 1);
        viewIdMap.put(R.id.homeListView, 2);
        viewIdMap.put(R.id.empty_view, 3);
    }

    /* flag mapping
        0x1L: presenter
        0x2L: all
    */
    public long dirtyFlags = -1L;

    public HomeListBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, viewIdMap));
    }

    private HomeListBinding(View root, Object[] views) {
        super(null, root, (TextView) views[3],
                (RecyclerView) views[2],
                (PullToRefreshLayout) views[1]);
        ((RelativeLayout) views[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Leaves only the all bit set, so hasPendingBindings() reports pending work until executeBindings() runs.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only field id 0 of local field 0 sets the presenter bit and returns true; everything
        // else returns false.
        if (localFieldId != 0) {
            return false;
        }
        ArticleListPresenter presenter = (ArticleListPresenter) object;
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        // Dirty bits are discarded without being read, since no view here depends on the
        // presenter.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
