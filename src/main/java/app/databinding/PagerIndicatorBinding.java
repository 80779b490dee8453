/*
 * Binds an e_2 host to a pager layout by attaching a cached b_2 listener to the image view. The
 * listener is created once with 5 and pointed at the host. setHost marks bit 1 and invalidateAll
 * marks bit 2; when either is marked, executeBindings sets the listener, or null when no host is
 * set.
 */
package app.databinding;

import androidx.appcompat.app.e_2;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.b_2;
import androidx.viewpager.widget.ViewPager;

import com.prirenia.members.R;
import com.prirenia.members.views.customs.ViewPagerIndicator;
import android.widget.RelativeLayout;

public final class PagerIndicatorBinding extends ViewPagerBinding {
    public long mDirtyFlags;
    public b_2 mClickListener;
    public static final SparseIntArray sViewIds;

    public PagerIndicatorBinding(Object obj, View view, ImageView imageView,  ViewPager viewPager, ViewPagerIndicator viewPagerIndicator) {
        // This constructor leaves mDirtyFlags at 0; the View constructor goes through it and then
        // marks the flags.
        super(obj, view, imageView, viewPager, viewPagerIndicator);
    }

    static {
        SparseIntArray include1 = new SparseIntArray();
        sViewIds = include1;
        // These ids fill slots 2 to 4 of the 5-slot array. Slot 0, the root, and slot 1, the image
        // view, come from tagged views.
        include1.put(R.id.pager_frame, 2);
        include1.put(R.id.pager_view, 3);
        include1.put(R.id.view_pager_indicator, 4);
    }


    final public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        e_2 holder = this.host;
        b_2 listener;
        if ((dirtyFlags & 3) != 0 && holder != null) {
            listener = this.mClickListener;
            if (listener == null){
                listener = new b_2(5);
                this.mClickListener = listener;
            }
            listener.b = holder;
        } else {listener = null;}

        if ((dirtyFlags & 3) != 0) {
            // Plain setOnClickListener is used here, so passing a null listener removes any
            // earlier one.
            this.imageView.setOnClickListener(listener);
        }
    }

    final public boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }

    final public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    final public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public PagerIndicatorBinding(View root) {
        this(root, mapBindings(null, root, 5, null, sViewIds));
    }

    private PagerIndicatorBinding(View root, Object[] bindings) {
        this(null, root, (ImageView) bindings[1], (ViewPager) bindings[3], (ViewPagerIndicator) bindings[4]);
        // The -1 is overwritten by invalidateAll below, which leaves only bit 2 set.
        this.mDirtyFlags = -1L;
        ((ImageView) bindings[1]).setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final void setHost(androidx.appcompat.app.e_2 host) {
        this.host = host;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies id 80 and schedules a rebind. The host is not observed, so only setHost changes
        // the listener's target.
        notifyPropertyChanged(80);
        requestRebind();
    }
}
