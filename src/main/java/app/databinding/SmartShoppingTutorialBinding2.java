/*
 * Wires a tutorial screen's action button to a ShoppingTutorialPresenter. setModel() registers the
 * presenter as field 0 and sets bit 1, onFieldChange() sets the same bit on a whole-object change,
 * and invalidateAll() replaces the flags with 2. executeBindings() then reuses one cached
 * DelegatingClickListener, points it at the current presenter and attaches it to actionButton.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.prirenia.members.R;
import app.handlers.ShoppingTutorialPresenter;
import app.util.AppUtils;
import android.widget.RelativeLayout;

/**
 * Bit 1 means the model changed and bit 2 means a full rebind from invalidateAll(). executeBindings() tests both bits
 * together.
 */
public final class SmartShoppingTutorialBinding2 extends ActionButtonBinding {

    /**
     * Maps the tutorial's image, title and message views to slots 2 to 4; slot 0 is the root and
     * slot 1 the bound button.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created once on the first pass that has a non-null presenter and reused after that; only its
     * listener field is repointed.
     */
    public DelegatingClickListener tutorialState;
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
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setModel(ShoppingTutorialPresenter model) {
        // Registering as field 0 routes the presenter's change notifications to onFieldChange().
        updateRegistration(0, model);
        // The model is stored before bit 1 is set under the lock. An executeBindings() that reads the bit under
        // the same lock also sees the new model.
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int i) {
        if (localFieldId != 0)
            return false;
        ShoppingTutorialPresenter presenter = (ShoppingTutorialPresenter) object;
        // Only property id 0 counts; any other id returns false and leaves the flags unchanged.
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long lDirtyFlag = 0L;
        synchronized (this) {
            lDirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ShoppingTutorialPresenter presenter = model;
        DelegatingClickListener presenterTutorialState = null;

        if ((lDirtyFlag & 0x3L) != 0) {

            // With a null presenter the listener stays null and null is still applied to
            // actionButton, while the cached instance keeps its last presenter.
            if (presenter != null) {
                presenterTutorialState = this.tutorialState;
                if (presenterTutorialState == null) {
                    presenterTutorialState = new DelegatingClickListener(0);
                    this.tutorialState = presenterTutorialState;
                }
                presenterTutorialState.listener = presenter;
            }
        }
        if ((lDirtyFlag & 0x3L) != 0) {

            AppUtils.setClickListener(presenterTutorialState, this.actionButton);
        }
    }

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public SmartShoppingTutorialBinding2(View root) {
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private SmartShoppingTutorialBinding2(View root, Object[] bindings) {
        // Slot 1 is the button handed to the superclass as actionButton; the root RelativeLayout
        // at slot 0 only has its tag cleared.
        this(null, root, (Button) bindings[1]);
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        ((Button) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
