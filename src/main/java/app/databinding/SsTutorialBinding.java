package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import app.handlers.ShoppingTutorialPresenter;
import app.util.AppUtils;
import com.prirenia.members.R;

/**
 * The actionButton listener is built lazily into tutorialState and reused on later passes.
 */
public final class SsTutorialBinding extends TutorialBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @Nullable
    public ButtonClickListener tutorialState;

    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ss_tutorial_img_first, 2);
        sViewsWithIds.put(R.id.ss_tutorial_title_area, 3);
        sViewsWithIds.put(R.id.ss_tutorial_msg_area, 4);
    }

    public SsTutorialBinding(Object bindingComponent, View root, Button actionButton) {
        super(bindingComponent, root, actionButton);
    }

    @Override
    public final boolean n(int bindingId, int localFieldId, Object object) {
        switch (bindingId) {
        case 0 :
            return onChangeModel((ShoppingTutorialPresenter) object, localFieldId);
        }
        return false;
    }

    private boolean onChangeModel(ShoppingTutorialPresenter model, int fieldId) {
        switch (fieldId) {
        case 0 :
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
        ShoppingTutorialPresenter model = mModel;
        ButtonClickListener tutorialStateActionButtonClickListener = null;

        // Runs on a model change (0x1) or after k() (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the listener stays null, and null is what gets passed to
                // setClickListener. No old presenter is carried over.
                if (model != null) {
                    // Created once with id 1. Later passes only swap its presenter, so rebinding
                    // does not allocate.
                    tutorialStateActionButtonClickListener = (tutorialState == null) ? (tutorialState = new ButtonClickListener(1)) : tutorialState;
                    tutorialStateActionButtonClickListener.presenter = model;
                }
            AppUtils.setClickListener(tutorialStateActionButtonClickListener, this.actionButton);
        }
    }
    @Override
    public final void k() {
        synchronized(this) {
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
    public final void setModel(@Nullable ShoppingTutorialPresenter Model) {
        // r(0, Model) runs before mModel is assigned. Bit 0x1 is then set so the next e() pass
        // rebinds the button.
        r(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        b(80);
        super.o();
    }
}
