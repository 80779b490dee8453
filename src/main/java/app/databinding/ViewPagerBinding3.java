/*
 * Binds a layout with a touch-intercepting frame, a ViewPager and a page indicator, handing all
 * three to TouchPagerBinding. A TutorialController registered as local field 0 marks bit 1 when it
 * reports field id 0. executeBindings writes no views and only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.handlers.TutorialController;

import com.prirenia.members.R;
import com.prirenia.members.views.customs.TouchInterceptLayout;
import com.prirenia.members.views.customs.ViewPagerIndicator;
import android.widget.FrameLayout;

public final class ViewPagerBinding3 extends TouchPagerBinding {
    public static final SparseIntArray viewIds;
    /**
     * Bit 1 comes from the controller and bit 2 from invalidateAll. The flags are read and cleared
     * under this object's lock.
     */
    public long dirtyFlags;

    public ViewPagerBinding3(Object bindingComponent, View root, TouchInterceptLayout touchIntercept, ViewPager viewPager, ViewPagerIndicator indicator) {
        super(bindingComponent, root, touchIntercept, viewPager, indicator);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            TutorialController controller = (TutorialController) object;
            boolean changed;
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
        // The ids map to slots 1 to 3 and slot 0 is the root FrameLayout, so mapBindings needs 4
        // slots.
        SparseIntArray ids = new SparseIntArray();
        viewIds = ids;
        ids.put(R.id.view_pager, 1);
        ids.put(R.id.view_pager_indicator, 2);
        ids.put(R.id.touch_intercept, 3);
    }

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public ViewPagerBinding3(View root) {
        this(root, mapBindings(null, root, 4, null, viewIds));
    }

    private ViewPagerBinding3(View root, Object[] bindings) {
        // The slots reach the constructor in a different order from their numbering: slot 3 first,
        // then 1, then 2. The casts depend on the ids mapped above.
        this(null, root, (TouchInterceptLayout) bindings[3], (ViewPager) bindings[1], (ViewPagerIndicator) bindings[2]);
        // invalidateAll on the next lines overwrites the -1 with 2.
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
