/*
 * Binds a pull-to-refresh list layout that has no data expressions. It maps the root, refresh
 * frame, list and empty view, and observes a PrefectureListFragment as field 0 only to track
 * dirtiness. executeBindings() writes no views and only clears the flags, so the bits set by
 * invalidateAll() and onChangeViewModel() affect nothing but hasPendingBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.prirenia.members.R;

import app.handlers.PrefectureListFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Binding for a pull-to-refresh list layout. Bit 0 marks a view model change and bit 1 marks a
 * pass requested by invalidateAll().
 */
public final class PullRefreshBinding3 extends ListRefreshBinding2 {

    /**
     * Resource ids of the refresh frame, list and empty view, mapped to bindings indices 1 to 3,
     * which the constructor hands to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pull_to_refresh_frame, 1);
        sViewsWithIds.put(R.id.list_view, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
    }

    /**
     * Every bit starts set, so hasPendingBindings() reports pending work until executeBindings() first runs.
     */
    public long mDirtyFlags = -1L;

    public PullRefreshBinding3(View view) {
        // Four slots: the root LinearLayout at index 0 and the three id-mapped views.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private PullRefreshBinding3(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[3], (ListView) bindings[2], (PtrFrameLayout) bindings[1]);

        ((LinearLayout) bindings[0]).setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears every bit and reads nothing from the view model.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PrefectureListFragment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PrefectureListFragment ViewModel, int fieldId) {
        // Only property id 0 marks a change; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }

        return false;
    }
}
