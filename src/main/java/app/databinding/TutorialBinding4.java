package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import app.handlers.ShoppingTutorialPresenter;
import app.util.AppUtils;

import com.prirenia.members.R;

/**
 * Binds okButton's click to the tutorial presenter through one reused ButtonClickListener.
 */
public final class TutorialBinding4 extends TutorialBindingBase {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ss_tutorial_img_second, 2);
        sViewsWithIds.put(R.id.ss_tutorial_title_area, 3);
        sViewsWithIds.put(R.id.ss_tutorial_msg_area, 4);
    }
    public ButtonClickListener tutorialHandler;

    /**
     * Receives the button directly and does not call k(), so nothing is pending until k() or
     * setViewModel sets a bit.
     */
    public TutorialBinding4(Object bindingComponent, View root, Button okButton) {
        super(bindingComponent, root, okButton);
    }

    @Override
    public final void k() {
        synchronized(this) {
                // 0x2 is the full-pass bit.
                mDirtyFlags = 0x2L;
        }
        o();
    }

    @Override
    public final boolean j() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(ShoppingTutorialPresenter viewModel) {
        // Marks 0x1, which both 0x3 blocks in e() check.
        r(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        b(80);
        o();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ShoppingTutorialPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ShoppingTutorialPresenter ViewModel, int fieldId) {
        // fieldId 0 is the only property reported as a change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void e() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShoppingTutorialPresenter viewModel = this.viewModel;
        ButtonClickListener viewModelTutorialHandlerShoppingTutorialClickedAndroidViewViewOnClickListener = null;

        // 0x3 = 0x1 | 0x2. With a null view model the listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tutorialHandler
                    viewModelTutorialHandlerShoppingTutorialClickedAndroidViewViewOnClickListener = getViewModelTutorialHandlerShoppingTutorialClickedAndroidViewViewOnClickListener(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs even when the listener is null, and in that case okButton's listener is
            // replaced with null.
            AppUtils.setClickListener(viewModelTutorialHandlerShoppingTutorialClickedAndroidViewViewOnClickListener, this.okButton);
        }
    }
    /**
     * Created once and afterwards only repointed at the current presenter, so okButton keeps the
     * same listener object.
     */
    private ButtonClickListener getViewModelTutorialHandlerShoppingTutorialClickedAndroidViewViewOnClickListener(ShoppingTutorialPresenter viewModel) {
        if (tutorialHandler == null) {
            tutorialHandler = new ButtonClickListener(6);
        }
        tutorialHandler.value = viewModel;
        return tutorialHandler;
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
