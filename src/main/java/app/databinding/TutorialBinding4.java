/*
 * Binds a ShoppingTutorialPresenter to the OK button of a tutorial screen. It can be built from a
 * root view, which maps five tagged or id-found views and calls invalidateAll(), or from a ready
 * button. A new presenter or the full-pass bit makes executeBindings() point the shared listener
 * at the current presenter and set it on the button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import app.handlers.ShoppingTutorialPresenter;
import app.util.AppUtils;

import com.prirenia.members.R;
import android.widget.RelativeLayout;

/**
 * Binds okButton's click to the tutorial presenter through one reused DelegatingClickListener.
 */
public final class TutorialBinding4 extends TutorialBindingBase {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 are found by id, and the binding keeps none of them.
        sViewsWithIds.put(R.id.ss_tutorial_img_second, 2);
        sViewsWithIds.put(R.id.ss_tutorial_title_area, 3);
        sViewsWithIds.put(R.id.ss_tutorial_msg_area, 4);
    }
    /**
     * Reused across passes. Only its listener field changes.
     */
    public DelegatingClickListener tutorialHandler;

    /**
     * Receives the button directly and does not call invalidateAll(), so nothing is pending until invalidateAll() or
     * setViewModel sets a bit.
     */
    public TutorialBinding4(Object bindingComponent, View root, Button okButton) {
        super(bindingComponent, root, okButton);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is in the 0x3 mask, so the next pass sets the button's listener even when no
                // presenter has been set, passing null in that case.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(ShoppingTutorialPresenter viewModel) {
        // Marks 0x1, which both 0x3 blocks in executeBindings() check.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
    private boolean onChangeViewModel(ShoppingTutorialPresenter ViewModel, int fieldId) {
        // Only a whole-object change is recorded. Other property ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so a bit set during the pass waits for the next
            // one.
            mDirtyFlags = 0;
        }
        ShoppingTutorialPresenter viewModel = this.viewModel;
        DelegatingClickListener viewModelTutorialHandlerShoppingTutorialClickedAndroidViewViewOnClickListener = null;

        // A null presenter leaves the listener null, and the second block then passes that null to
        // okButton.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tutorialHandler
                    viewModelTutorialHandlerShoppingTutorialClickedAndroidViewViewOnClickListener = getViewModelTutorialHandlerShoppingTutorialClickedAndroidViewViewOnClickListener(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            AppUtils.setClickListener(viewModelTutorialHandlerShoppingTutorialClickedAndroidViewViewOnClickListener, this.okButton);
        }
    }
    private DelegatingClickListener getViewModelTutorialHandlerShoppingTutorialClickedAndroidViewViewOnClickListener(ShoppingTutorialPresenter viewModel) {
        if (tutorialHandler == null) {
            // Created with 6 on the first pass that has a presenter. Every later pass reuses it.
            tutorialHandler = new DelegatingClickListener(6);
        }
        // Because the reused object is pointed at the newest presenter, clicks reach whichever
        // presenter was bound last.
        tutorialHandler.listener = viewModel;
        return tutorialHandler;
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public TutorialBinding4(View root) {
        // Five slots: the root at 0, the button at 1 and the three id-mapped views at 2 to 4.
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private TutorialBinding4(View root, Object[] bindings) {
        this(null, root, (Button) bindings[1]);
        // Set after the delegated constructor has run. invalidateAll() below replaces it with 0x2.
        this.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        ((Button) bindings[1]).setTag(null);
        setRootTag(root);
        // Schedules the first pass, which sets the OK button's listener.
        invalidateAll();
    }
}
