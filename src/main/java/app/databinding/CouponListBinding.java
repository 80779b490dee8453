/*
 * Binds a pull-to-refresh coupon list layout that embeds a page count layout, whose binding
 * becomes the header binding. The static tables place the included layout and three id-mapped
 * views into the array that mapBindings fills, and the private constructor passes those slots to
 * the base class. Header changes set flag 0x1, view model changes set 0x2, and a full rebind sets
 * 0x4. executeBindings clears all of them and only runs the header binding, so this class sets no
 * view values of its own.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import app.handlers.CouponListController;

public final class CouponListBinding extends PullRefreshListBaseBinding2 {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final android.util.SparseIntArray viewIdMap;

    static {
        // Six slots in all: the root at 0, the frame holding the include at 1, the included
        // layout's binding at 2 and the id-mapped views at 3 to 5.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(1, new String[] {"view_page_count"},
                new int[] {2}, new int[] { com.prirenia.members.R.layout.view_page_count });
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.prirenia.members.R.id.pull_to_refresh_frame, 3);
        viewIdMap.put(com.prirenia.members.R.id.coupon_list, 4);
        viewIdMap.put(com.prirenia.members.R.id.empty_view, 5);
    }

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until invalidateAll() resets the flags.
     */
    public long dirtyFlags = -1L;

    public CouponListBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 6, includes, viewIdMap));
    }
    private CouponListBinding(View root, Object[] bindings) {
        // The arguments follow the base constructor's order: list (slot 4), empty text (5),
        // include frame (1), header binding (2), refresh frame (3).
        super(null, root, (android.widget.ListView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (PageBaseBinding) bindings[2]
            , (in.srain.cube.views.ptr.PtrFrameLayout) bindings[3]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        this.frameLayout.setTag(null);
        // the included page count layout reports its changes to this binding
        if (headerBinding != null) {
            setContainedBinding(headerBinding);
        }
        setRootTag(root);
        // Runs last, so the first rebind is scheduled only after every view and the contained
        // binding are in place.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x4L;
        }
        // The header's flags are reset as well, so hasPendingBindings() stays true until both
        // bindings have executed.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending for this one.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((PageBaseBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((CouponListController) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(PageBaseBinding objPageable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(CouponListController objViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Running the header from here keeps the included layout's bindings in step with this one.
        executeBindingsOn(headerBinding);
    }

}
