package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.prirenia.members.R;
import app.handlers.ShoppingTutorialPresenter;
import app.util.AppUtils;

/**
 * Bit 1 means the model changed and bit 2 means a full rebind from k(). e() tests both bits
 * together.
 */
public final class SmartShoppingTutorialBinding2 extends ActionButtonBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Created once and then reused. Later binds only swap its value, so the button keeps the same
     * listener object.
     */
    public ButtonClickListener tutorialState;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ss_tutorial_img_first, 2);
        sViewsWithIds.put(R.id.ss_tutorial_title_area, 3);
        sViewsWithIds.put(R.id.ss_tutorial_msg_area, 4);
    }

    public SmartShoppingTutorialBinding2(Object view, View root, Button button) {
        super(view, root, button);
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        o();
    }

    @Override
    public final void setModel(ShoppingTutorialPresenter model) {
        r(0, model);
        // The model is stored before bit 1 is set under the lock. An e() that reads the bit under
        // the same lock also sees the new model.
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        b(80);
        o();
    }

    @Override
    public final boolean n(int localFieldId, int i, Object object) {
        if (localFieldId != 0)
            return false;
        ShoppingTutorialPresenter presenter = (ShoppingTutorialPresenter) object;
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void e() {
        // The flags are copied and cleared under the lock. A change that arrives while this pass
        // runs sets a new bit for the next pass.
        long lDirtyFlag = 0L;
        synchronized (this) {
            lDirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ShoppingTutorialPresenter presenter = model;
        ButtonClickListener presenterTutorialState = null;

        // 0x3 = bit 1 (model) | bit 2 (full rebind). A null model leaves the listener null, and
        // the null is still passed to the button below.
        if ((lDirtyFlag & 0x3L) != 0) {

            if (presenter != null) {
                presenterTutorialState = this.tutorialState;
                if (presenterTutorialState == null) {
                    presenterTutorialState = new ButtonClickListener(0);
                    this.tutorialState = presenterTutorialState;
                }
                presenterTutorialState.value = presenter;
            }
        }
        if ((lDirtyFlag & 0x3L) != 0) {

            AppUtils.setClickListener(presenterTutorialState, this.actionButton);
        }
    }
}
