/*
 * Maps a relative-layout root holding a pull-to-refresh frame, a list and an empty view, and
 * passes those three views to PtrListBinding. Apart from the root, the views are found by id
 * rather than by binding tag. The dirty bits follow the usual scheme, 0x1 for the view model and
 * 0x2 for a full pass, but a pass clears them without reading either.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.handlers.ArticleListPresenter2;

import com.prirenia.members.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * A pull-to-refresh list binding whose executeBindings() writes nothing to its views. View-model changes are
 * recorded as dirty bits and then cleared.
 */
public final class PullRefreshListBinding4 extends PtrListBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 3 come from ids, so the mapped array has 4 slots with the root at 0.
        sViewsWithIds.put(R.id.pull_to_refresh_frame, 1);
        sViewsWithIds.put(R.id.listView, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
    }

    public PullRefreshListBinding4(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private PullRefreshListBinding4(View root, Object[] bindings) {
        // The arguments follow the base constructor's order: the empty view (slot 3), the list
        // (slot 2), then the frame (slot 1).
        super(null, root, (TextView) bindings[3], (ListView) bindings[2], (PtrFrameLayout) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 makes hasPendingBindings() report true until the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ArticleListPresenter2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ArticleListPresenter2 ViewModel, int fieldId) {
        // Only a whole-object change (fieldId 0) is recorded. It sets 0x1 and asks for a rebind,
        // and that rebind only clears the flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Reset under the same lock as the writers, so hasPendingBindings() turns false once a
            // pass has run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
