package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.prirenia.members.R;
import app.handlers.ShoppingTutorialPresenter;
import app.util.AppUtils;
import android.widget.RelativeLayout;

/**
 * A binding class to prepare MVVM for slide show tutorial screen.
 */
public final class SlideshowTutorialBinding extends ActionButtonBinding {

    /**
     * Maps three more view ids to binding slots 2 to 4. This class keeps no field for those views.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bit 1 means the model changed and bit 2 is a full rebind from invalidateAll(). The field starts at 0,
     * and this constructor does not set it.
     */
    public long dirtyFlags;
    public DelegatingClickListener callbackHolder;

    static {
        viewIdMap.put(R.id.ss_tutorial_img_first, 2);
        viewIdMap.put(R.id.ss_tutorial_title_area, 3);
        viewIdMap.put(R.id.ss_tutorial_msg_area, 4);
    }

    @Override
    public final void executeBindings() {
        // The flags are read and cleared under the lock, so a change marked while this pass runs
        // is kept for the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // source data in the model
        ShoppingTutorialPresenter model = this.model;
        DelegatingClickListener calculatedData;
        DelegatingClickListener calculatedBindingValues;
        calculatedData = null;

        // With a null model calculatedData stays null, so the button's click listener is cleared
        // below.
        if ((dirtyFlags & 3) != 0) {
            if (model != null) {
                if (this.callbackHolder == null) {
                    // hold listener once only in memory
                    this.callbackHolder = new DelegatingClickListener(2);
                }
                calculatedData = this.callbackHolder;
                this.callbackHolder.listener = model;
            }
        }

        if ((dirtyFlags & 3) != 0) {
            calculatedBindingValues = calculatedData;
            // apply for click events
            AppUtils.setClickListener(calculatedBindingValues, this.actionButton);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Example: 2 & 3 is not 0, so the next executeBindings() applies the listener again.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean variableSet = true;
        if (localFieldId == 0) {
            // field id 0 stands for any property of the model
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 1;
                }
            } else {
                variableSet = false;
            }
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setModel(ShoppingTutorialPresenter model) {
        this.updateRegistration(0, model);
        this.model = model;
        // mark model changes
        synchronized (this) {
            // Bit 1 on its own still passes the 3 mask in executeBindings(), so the new model's listener is
            // applied.
            this.dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(80);
        this.requestRebind();
    }

    public SlideshowTutorialBinding(Object bindingComponent, View view, Button button) {
        super(bindingComponent, view, button);
    }

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public SlideshowTutorialBinding(View root) {
        this(root, mapBindings(null, root, 5, null, viewIdMap));
    }

    private SlideshowTutorialBinding(View root, Object[] bindings) {
        this(null, root, (Button) bindings[1]);
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        ((Button) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
