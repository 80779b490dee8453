/*
 * Binds the home screen layout. It maps thirteen views and passes the announcement area, its web
 * view, the app bar, the pager, the pull-to-refresh frame, the tab and tile lists and the two tile
 * arrow buttons to the base class. Bit 1 marks a presenter change in observable slot 0 and bit 2 a
 * full rebind. executeBindings only clears the flags, so no view is updated from the presenter
 * here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.prirenia.members.R;
import com.prirenia.members.views.customs.FixedAspectFrameLayout;
import com.prirenia.members.views.customs.PullToRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;

import app.handlers.HomePresenter;

public final class HomeBinding extends MainPagerBinding {
    /**
     * Maps view ids to array slots 2 to 12. Slots 0 and 1 are the tagged root layout and frame.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.toolbar_shadow, 2);
        VIEWS_WITH_IDS.put(R.id.container, 3);
        VIEWS_WITH_IDS.put(R.id.pull_to_refresh_frame, 4);
        VIEWS_WITH_IDS.put(R.id.home_appbar, 5);
        VIEWS_WITH_IDS.put(R.id.announce_area_first, 6);
        VIEWS_WITH_IDS.put(R.id.announce_first_web_view, 7);
        VIEWS_WITH_IDS.put(R.id.tile_list_view, 8);
        VIEWS_WITH_IDS.put(R.id.tile_left_allow_button, 9);
        VIEWS_WITH_IDS.put(R.id.tile_right_allow_button, 10);
        VIEWS_WITH_IDS.put(R.id.tab_list_view, 11);
        VIEWS_WITH_IDS.put(R.id.home_pager_view, 12);
    }

    public HomeBinding(View view) {
        // 13 is the array size, enough for slots 0 to 12.
        this(view, ViewDataBinding.mapBindings(null, view, 13, null, VIEWS_WITH_IDS));
    }

    private HomeBinding(View view, Object[] arr) {
        super(null, view, (FixedAspectFrameLayout) arr[6], (WebView) arr[7], (AppBarLayout) arr[5], (ViewPager) arr[12], (PullToRefreshLayout) arr[4], (RecyclerView) arr[11], (ImageView) arr[9], (RecyclerView) arr[8], (ImageView) arr[10]);
        // -1 marks every bit dirty until invalidateAll narrows it to the full-rebind bit 2.
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) arr[3];
        View toolbarShadow = (View) arr[2];
        RelativeLayout relativeLayout = (RelativeLayout) arr[0];
        // The binding tags were needed only by mapBindings to find these views, so they are
        // cleared once the views are found.
        relativeLayout.setTag(null);
        FrameLayout frameLayout = (FrameLayout) arr[1];
        frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePresenter((HomePresenter) obj, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePresenter(HomePresenter homePresenter, int fieldId) {
        // Only property id 0, a whole-object change, marks the presenter dirty. Any other property
        // id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Resets the flags without touching any view, so hasPendingBindings turns false after the
        // first pass.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
