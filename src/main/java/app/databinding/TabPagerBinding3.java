/*
 * Binds a layout holding a TabLayout and a ViewPager, handing both to TabPagerBinding2, and writes
 * no views itself. A CouponListPresenter registered as local field 0 marks bit 1 when it reports
 * field id 0. executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import app.handlers.CouponListPresenter;

import com.prirenia.members.R;
import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding3 extends TabPagerBinding2 {
    /**
     * Maps the two layout ids to slots 2 and 3, so mapBindings can find the tab layout and the
     * pager by id. Slots 0 and 1 hold the RelativeLayout and the LinearLayout.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    public TabPagerBinding3(View root) {
        // The 4 is the slot count, covering slots 0 to 3.
        this(root, mapBindings(null, root, 4, null, viewIds));
    }

    // Maps the views once and hands the tab layout and pager to the superclass.
    private TabPagerBinding3(View root, Object[] views) {
        super((Object) null, root, (TabLayout) views[2], (ViewPager) views[3]);
        this.dirtyFlags = -1L;
        ((RelativeLayout) views[0]).setTag((Object) null);
        ((LinearLayout) views[1]).setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            CouponListPresenter presenter = (CouponListPresenter) object;
            boolean changed;
            // Field id 0 marks bit 1. Any other field id returns false and schedules nothing.
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }

                changed = true;
            } else {
                changed = false;
            }

            return changed;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        SparseIntArray ids = new SparseIntArray();
        viewIds = ids;
        ids.put(R.id.tab_layout, 2);
        ids.put(R.id.view_pager, 3);
    }
}
