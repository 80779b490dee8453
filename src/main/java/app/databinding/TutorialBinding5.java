package app.databinding;

import android.view.View;
import android.widget.Button;

import app.handlers.ShoppingTutorialPresenter;
import app.util.AppUtils;

public final class TutorialBinding5 extends TutorialBindingBase {

    public static final android.util.SparseIntArray viewIdMap;

    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.prirenia.members.R.id.ss_tutorial_img_second, 2);
        viewIdMap.put(com.prirenia.members.R.id.ss_tutorial_title_area, 3);
        viewIdMap.put(com.prirenia.members.R.id.ss_tutorial_msg_area, 4);
    }

    public DelegatingClickListener itemBinder_6;
    /**
     * Starts at 0, so j() reports nothing pending until k() or setViewModel sets a bit.
     */
    public long dirtyFlags;

    public TutorialBinding5(Object _bindingComponent, View root, Button okButton) {
        super(_bindingComponent, root, okButton);
    }

    @Override
    public final void k() {
        synchronized(this) {
                this.dirtyFlags = 0x2L;
        }
        o();
    }

    @Override
    public final boolean j() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(ShoppingTutorialPresenter ViewModel) {
        r(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 makes the next apply point the OK button listener at the new presenter.
            dirtyFlags |= 0x1L;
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
    public final void e() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            ShoppingTutorialPresenter viewModel = mViewModel;
            DelegatingClickListener clickListener = null;

        // 0x3 covers a presenter change (0x1) and a full rebind (0x2). One listener object is
        // created once and reused; only its target is swapped.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0 && (viewModel) != null) {
                    if (this.itemBinder_6 == null) {
                        this.itemBinder_6 = new DelegatingClickListener(7);
                    }
                    this.itemBinder_6.target = viewModel;
                    clickListener = this.itemBinder_6;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null presenter, clickListener stays null and null is passed for the
                // button.
                AppUtils.setClickListener(clickListener, this.okButton);
        }
    }
}
