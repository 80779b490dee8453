/*
 * Binding for the pager layout. The single-view constructor maps four slots (root FrameLayout,
 * pager, indicator and touch intercept) through viewIdToIndex, passes them to the base in
 * intercept, pager, indicator order, and invalidates. A ShoppingTutorialPresenter observed in slot
 * 0 sets bit 1 on a whole-object change, and invalidateAll sets bit 2. executeBindings only clears
 * the flags, so changes just mark and clear pending state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.handlers.ShoppingTutorialPresenter;

import com.prirenia.members.R;
import com.prirenia.members.views.customs.TouchInterceptLayout;
import com.prirenia.members.views.customs.ViewPagerIndicator;
import android.widget.FrameLayout;

public final class ViewPagerBinding2 extends TouchInterceptPagerBinding {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdToIndex.put(R.id.view_pager, 1);
        viewIdToIndex.put(R.id.view_pager_indicator, 2);
        viewIdToIndex.put(R.id.touch_intercept, 3);
    }

    /**
     * This constructor stores the given views without mapping or invalidating, so dirtyFlags stays
     * 0 until something calls invalidateAll.
     */
    public ViewPagerBinding2(final Object bindingComponent, final View root, final TouchInterceptLayout touchIntercept3, final ViewPager viewPager3, final ViewPagerIndicator viewPagerIndicator3) {
        super(bindingComponent, root, touchIntercept3, viewPager3, viewPagerIndicator3);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only slot 0 is considered, and only its whole-object change (field 0) sets bit 1.
        if (localFieldId != 0) {
            return false;
        }
        final ShoppingTutorialPresenter presenter = (ShoppingTutorialPresenter) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a pending full pass. executeBindings clears it without touching any
            // view.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public ViewPagerBinding2(View root) {
        this(root, mapBindings(null, root, 4, null, viewIdToIndex));
    }

    private ViewPagerBinding2(View root, Object[] bindings) {
        // The slot order is intercept layout from slot 3, pager from slot 1 and indicator from
        // slot 2, which matches the ids in viewIdToIndex.
        this(null, root, (TouchInterceptLayout) bindings[3], (ViewPager) bindings[1], (ViewPagerIndicator) bindings[2]);
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
