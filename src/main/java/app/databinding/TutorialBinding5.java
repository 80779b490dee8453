/*
 * Binds a tutorial screen's OK button to a ShoppingTutorialPresenter. setViewModel and changes of
 * the observed presenter set flag 0x1, and invalidateAll sets 0x2. Either flag makes
 * executeBindings point a reused DelegatingClickListener at the current presenter and attach it to
 * the button. Three more views are mapped by id, but no values are bound to them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import app.handlers.ShoppingTutorialPresenter;
import app.util.AppUtils;
import android.widget.RelativeLayout;

public final class TutorialBinding5 extends TutorialBindingBase {

    public static final android.util.SparseIntArray viewIdMap;

    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.prirenia.members.R.id.ss_tutorial_img_second, 2);
        viewIdMap.put(com.prirenia.members.R.id.ss_tutorial_title_area, 3);
        viewIdMap.put(com.prirenia.members.R.id.ss_tutorial_msg_area, 4);
    }

    /**
     * Built on first need and afterwards only given the current presenter, so the button keeps the
     * same listener object across rebinds.
     */
    public DelegatingClickListener itemBinder_6;
    /**
     * Starts at 0, so hasPendingBindings() reports nothing pending until invalidateAll() or setViewModel sets a bit.
     */
    public long dirtyFlags;

    public TutorialBinding5(Object _bindingComponent, View root, Button okButton) {
        super(_bindingComponent, root, okButton);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(ShoppingTutorialPresenter ViewModel) {
        // Registering field 0 routes the presenter's later change notifications to
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ShoppingTutorialPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ShoppingTutorialPresenter objViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            ShoppingTutorialPresenter viewModel = this.viewModel;
            DelegatingClickListener clickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null presenter leaves clickListener null, so the button's listener is then set
            // with null.
            if ((dirtyFlags & 0x3L) != 0 && (viewModel) != null) {
                    if (this.itemBinder_6 == null) {
                        this.itemBinder_6 = new DelegatingClickListener(7);
                    }
                    this.itemBinder_6.listener = viewModel;
                    clickListener = this.itemBinder_6;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                AppUtils.setClickListener(clickListener, this.okButton);
        }
    }

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public TutorialBinding5(View root) {
        // Five slots: the root, the button at 1 found by its binding tag, and the three id-mapped
        // views at 2 to 4.
        this(root, mapBindings(null, root, 5, null, viewIdMap));
    }

    private TutorialBinding5(View root, Object[] bindings) {
        this(null, root, (Button) bindings[1]);
        // Replaces the field's initial 0 so bindings count as pending until invalidateAll() below
        // narrows the flags to 0x2.
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        ((Button) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
