/*
 * Holds the views of a tab layout with a pager and binds no values: executeBindings only clears
 * the dirty flags. The superclass receives the tab strip and the pager from slots 3 and 4. An
 * InformationListPresenter2 in observation slot 0 can mark bit 1 when it reports that all its
 * properties changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.handlers.InformationListPresenter2;

import com.prirenia.members.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class PagerTabBinding extends TabLayoutBinding{
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray include1 = new SparseIntArray();
        sViewIds = include1;
        include1.put(R.id.toolbar_shadow, 2);
        // Slots 2 to 4 are found by id; slots 0 and 1, the root and a frame, come from tagged
        // views.
        include1.put(R.id.pager_tab, 3);
        include1.put(R.id.pager_view, 4);
    }

    public PagerTabBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, sViewIds));
    }

    private PagerTabBinding(View view, Object[] bindings) {
        super(null, view, (SmartTabLayout) bindings[3], (ViewPager) bindings[4]);
        View isFetch = (View) bindings[2];
        RelativeLayout rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[1];
        frameLayout.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all a pass does, so hasPendingBindings is false right after
            // it.
            mDirtyFlags = 0;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        if (localFieldId != 0) {
            return false;
        }

        return onChangeViewModel((InformationListPresenter2) obj, i);
    }

    private boolean onChangeViewModel(InformationListPresenter2 informationListPresenter, int i) {
        // Only property id 0, the notification that every property changed, asks for a rebind;
        // other ids return false.
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }

            return true;
        }
        return false;
    }
}
