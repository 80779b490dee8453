/*
 * Binds a tutorial layout's button to a ShoppingTutorialPresenter. setViewModel registers the
 * presenter as local field 0, marks bit 1 and asks for a rebind; a field id 0 change reported by
 * the presenter also marks bit 1. Each pass with bit 1 or 2 set points a cached
 * DelegatingClickListener at the presenter and installs it on okButton.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import app.handlers.ShoppingTutorialPresenter;
import app.util.AppUtils;

import com.prirenia.members.R;
import android.widget.RelativeLayout;

public final class TutorialBinding6 extends TutorialBindingBase {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    /**
     * Created once, with 8, on the first pass that has a view model. Later passes only change its
     * listener field.
     */
    public DelegatingClickListener model;

    /**
     * Built this way, dirtyFlags stays 0 and invalidateAll is not called; the view-based
     * constructor does both.
     */
    public TutorialBinding6(Object bindingComponent, View root, Button button) {
        super(bindingComponent, root, button);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            ShoppingTutorialPresenter presenter = (ShoppingTutorialPresenter) object;
            boolean changed;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }

                changed = true;
            } else {
                changed = false;
            }

            return changed;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final void setViewModel(ShoppingTutorialPresenter viewModel) {
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(80);
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ShoppingTutorialPresenter viewModel = this.viewModel;
        long changed = flags & 3L;
        DelegatingClickListener listener;
        // The click listener is created once and then pointed at the current view model.
        if (changed != 0L && viewModel != null) {
            listener = this.model;
            if (listener == null) {
                listener = new DelegatingClickListener(8);
                this.model = listener;
            }

            listener.listener = viewModel;
        } else {
            // With a null view model, the button gets a null listener.
            listener = null;
        }

        if (changed != 0L) {
            AppUtils.setClickListener(listener, this.okButton);
        }
    }

    static {
        // Slots 2 to 4 are found by these ids. Slots 0 and 1 are the root RelativeLayout and the
        // button.
        SparseIntArray ids = new SparseIntArray();
        viewIds = ids;
        ids.put(R.id.ss_tutorial_img_second, 2);
        ids.put(R.id.ss_tutorial_title_area, 3);
        ids.put(R.id.ss_tutorial_msg_area, 4);
    }

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public TutorialBinding6(View root) {
        this(root, mapBindings(null, root, 5, null, viewIds));
    }

    private TutorialBinding6(View root, Object[] bindings) {
        // Slot 1 is the button handed to the base class. Slots 2 to 4 are mapped but not kept by
        // this class.
        this(null, root, (Button) bindings[1]);
        // invalidateAll then replaces this with 2, so the first pass installs the listener.
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        ((Button) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
