/*
 * Binds a ShoppingTutorialPresenter to a tutorial layout's action button. setModel registers the
 * presenter in observable slot 0 and marks bit 0x1, and the presenter's property 0 sets the same
 * bit through onFieldChange. executeBindings takes a snapshot of the bits, clears them, and
 * attaches a reused DelegatingClickListener whose listener field holds the presenter, or null when
 * there is no presenter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import app.handlers.ShoppingTutorialPresenter;
import app.util.AppUtils;
import com.prirenia.members.R;
import android.widget.RelativeLayout;

public final class SsTutorialBinding extends ActionButtonBinding {
    /**
     * Three id-only views go to slots 2 to 4; slot 0 is the root RelativeLayout and slot 1 the
     * button.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Created lazily with argument 1 on the first pass that has a presenter, then reused on later
     * passes.
     */
    @Nullable
    public DelegatingClickListener tutorialState;

    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ss_tutorial_img_first, 2);
        sViewsWithIds.put(R.id.ss_tutorial_title_area, 3);
        sViewsWithIds.put(R.id.ss_tutorial_msg_area, 4);
    }

    /**
     * This constructor leaves mDirtyFlags at 0 and queues no bind; the View constructor path does
     * both.
     */
    public SsTutorialBinding(Object bindingComponent, View root, Button actionButton) {
        super(bindingComponent, root, actionButton);
    }

    /**
     * The first argument is the observed slot; only slot 0, the presenter, is handled.
     */
    @Override
    public final boolean onFieldChange(int bindingId, Object object, int localFieldId) {
        switch (bindingId) {
        case 0 :
            return onChangeModel((ShoppingTutorialPresenter) object, localFieldId);
        }
        return false;
    }

    /**
     * Only presenter property 0 sets 0x1; any other property id returns false and triggers no
     * rebind.
     */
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
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShoppingTutorialPresenter model = this.model;
        DelegatingClickListener tutorialStateActionButtonClickListener = null;

        // Runs on a model change (0x1) or after invalidateAll() (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    tutorialStateActionButtonClickListener = (tutorialState == null) ? (tutorialState = new DelegatingClickListener(1)) : tutorialState;
                    // With a null presenter the local stays null, so the button's listener is set
                    // to null.
                    tutorialStateActionButtonClickListener.listener = model;
                }
            AppUtils.setClickListener(tutorialStateActionButtonClickListener, this.actionButton);
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final void setModel(@Nullable ShoppingTutorialPresenter Model) {
        // updateRegistration(0, Model) runs before mModel is assigned. Bit 0x1 is then set so the next executeBindings() pass
        // rebinds the button.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public SsTutorialBinding(View root) {
        // Five slots, matching the highest mapped index, 4.
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private SsTutorialBinding(View root, Object[] bindings) {
        this(null, root, (Button) bindings[1]);
        // Set to all bits, then replaced by 0x2 when invalidateAll runs below.
        this.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        ((Button) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
