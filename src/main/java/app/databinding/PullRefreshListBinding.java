/*
 * Binds a list layout inside a pull-to-refresh frame, where the only bound effect is adding a
 * divided footer to the list. Four slots are mapped. invalidateAll marks bit 2, and the next
 * executeBindings adds the footer, while view model changes mark only bit 1 and so do not add it
 * again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.fragment.FragmentUtils;
import app.util.AppUtils;

import com.prirenia.members.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public final class PullRefreshListBinding extends SingleViewBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pull_to_refresh_frame, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
    }


    public long mDirtyFlags = -1L;


    public PullRefreshListBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }


    private PullRefreshListBinding(View view, Object[] objs) {

        super(null, view, (ListView) objs[1]);

        TextView emptyView = (TextView) objs[3];
        PtrFrameLayout pullToRefreshFrame = (PtrFrameLayout) objs[2];
        ListView layout00 = (ListView) rootView;
        layout00.setTag(null);
        RelativeLayout layout01 = (RelativeLayout) objs[0];
        layout01.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        long annotatedExpression;
        synchronized (this) {
            annotatedExpression = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The footer call runs once per full invalidation, starting with the one the constructor
        // makes.
        if ((annotatedExpression & 2L) != 0) {

            AppUtils.addDividedListFooter((ListView) this.rootView);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The observed object is handed to FragmentUtils.consume before the field id is
                // checked.
                FragmentUtils.consume(object);
                return onChangeViewModel(fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(int fieldId) {
        // Field id 0 marks bit 1, which executeBindings never tests, so it only makes
        // hasPendingBindings report true until the next bind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

}
