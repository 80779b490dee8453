/*
 * Binds a ShoppingTutorialPresenter to a tutorial screen's OK button through one cached
 * DelegatingClickListener. setViewModel registers the presenter in local slot 0 and sets bit 1, a
 * change to its field 0 also sets bit 1, and invalidateAll sets bit 2; any of these makes
 * executeBindings attach the listener, or clear it when the presenter is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.prirenia.members.R;

import app.handlers.ShoppingTutorialPresenter;
import app.util.AppUtils;
import android.widget.RelativeLayout;

public final class SsTutorialBinding2 extends TutorialBindingBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // The id table fills slots 2 to 4 of the five-slot array; slot 0 is the root and slot 1
        // the button, both found by binding tag.
        VIEW_IDS.put(R.id.ss_tutorial_img_second, 2);
        VIEW_IDS.put(R.id.ss_tutorial_title_area, 3);
        VIEW_IDS.put(R.id.ss_tutorial_msg_area, 4);
    }

    public long dirtyFlags;
    /**
     * Created once with kind 9 and reused, its listener field retargeted to each new presenter.
     */
    public DelegatingClickListener tutorialState;

    public SsTutorialBinding2(Object bindingComponent, View root, Button button) {
        super(bindingComponent, root, button);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Zeroing the flags inside the lock keeps a presenter set during this pass for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ShoppingTutorialPresenter viewModel = this.viewModel;
        final DelegatingClickListener listener;
        // Mask 3 covers bits 1 and 2; flags 1 after setViewModel give 1 & 3 = 1.
        if ((dirtyFlags & 3L) != 0) {
            if (viewModel != null) {
                if (tutorialState == null) {
                    tutorialState = new DelegatingClickListener(9);
                }
                listener = tutorialState;
                listener.listener = viewModel;
            } else {
                listener = null;
            }
        } else {
            listener = null;
        }
        if ((dirtyFlags & 3L) != 0L) {
            AppUtils.setClickListener(listener, this.okButton);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(final int vid, final Object object, final int field) {
        if (vid != 0) {
            return false;
        }
        final ShoppingTutorialPresenter shoppingTutorialPresenter = (ShoppingTutorialPresenter) object;
        switch (field) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                    // Returning true makes the base class schedule a rebind.
                    return true;
                }
            }
            default:
                return false;
        }
    }

    /**
     * Bit 1 is set before requestRebind(), so the pending pass rebinds the listener.
     */
    @Override
    public final void setViewModel(@Nullable final ShoppingTutorialPresenter viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }

    /**
     * Maps the views of the inflated layout (the root carries the layout's tag) and builds the
     * binding over them.
     */
    public SsTutorialBinding2(View root) {
        this(root, mapBindings(null, root, 5, null, VIEW_IDS));
    }

    private SsTutorialBinding2(View root, Object[] bindings) {
        this(null, root, (Button) bindings[1]);
        // Every bit is set until invalidateAll narrows the flags to 2.
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        ((Button) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
