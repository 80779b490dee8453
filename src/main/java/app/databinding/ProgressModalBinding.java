/*
 * Binds a modal progress layout that includes a toolbar_modal layout, and keeps the toolbar's
 * binding in step with its own. The constructor maps seven slots, links the included toolbar
 * binding as a contained binding, and then invalidates. executeBindings has no values of its own
 * to set, so it clears its flags and runs the toolbar's bindings. Pending state and invalidation
 * are passed through to the toolbar in the same way.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.handlers.TitledItem;

import com.prirenia.members.R;
import com.prirenia.members.views.customs.TouchInterceptLayout;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

public final class ProgressModalBinding extends BaseOverlayBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;
    static {
        // The included layout sits under the view in slot 1, and its binding lands in slot 3, the
        // slot the constructor casts to ToolbarBinding.
        includedLayouts.setIncludes(1, new String[]{"toolbar_modal"}, new int[]{3}, new int[]{R.layout.toolbar_modal});

        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.toolbar_shadow, 2);
        sViewsWithIds.put(R.id.modal_root, 4);
        sViewsWithIds.put(R.id.progress_area, 5);
        sViewsWithIds.put(R.id.progress_view, 6);

    }

    public long mDirtyFlags = -1L;


    public ProgressModalBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 7, includedLayouts, sViewsWithIds));
    }


    private ProgressModalBinding(View view, Object[] objs) {

        super(null, view, (ToolbarBinding) objs[3], (RelativeLayout) objs[0],
                (TouchInterceptLayout) objs[5], (CircularProgressView) objs[6], (View) objs[2]);

        FrameLayout modalRoot = (FrameLayout) objs[4];

        // Link the included toolbar binding back to this one
        ViewDataBinding containedBinding = this.toolbar;
        if (containedBinding != null) {
            // Makes this binding the toolbar's containing binding, so rebind requests raised by
            // the toolbar are routed to this one.
            setContainedBinding(containedBinding);
        }

        this.container.setTag(null);

        LinearLayout contentLayout = (LinearLayout) objs[1];
        contentLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        synchronized (this) {
            mDirtyFlags = 0;
        }

        executeBindingsOn(this.toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            // Pending work is reported when either this binding or the included toolbar has any.
            if (toolbar.hasPendingBindings()) {
        return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        // The toolbar is invalidated too, so a full rebind here also redoes the toolbar's
        // bindings.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 watches the toolbar's TitledItem and sets bit 1; local id 1 watches the
        // toolbar binding itself and sets bit 2. For both, only field id 0 counts.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarTitledItem((TitledItem) object, fieldId);
            case 1 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarTitledItem(TitledItem toolbarTitledItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

}
