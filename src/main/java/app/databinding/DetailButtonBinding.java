/*
 * Wires a confirm button's click to an ExchangeResultPresenter. setModel registers the presenter
 * in observable slot 0 and sets bit 1. onFieldChange sets the same bit when the presenter reports
 * a whole-object change, and invalidateAll sets bit 2. executeBindings takes a snapshot of the
 * bits and clears them. On either bit it points a cached b_2 handler at the presenter and installs
 * that handler on the button.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.handlers.ExchangeResultPresenter;
import app.util.AppUtils;

/**
 * Binds the confirm button's click to a ExchangeResultPresenter. Bits: 1 = model property 0, 2 = full
 * invalidate.
 */
public final class DetailButtonBinding extends ViewDataBinding {
    public final Button confirmButton;
    public androidx.appcompat.app.b_2 clickHandler;
    public ExchangeResultPresenter model;
    public long dirtyFlags;

    public DetailButtonBinding(final View v) {
        // Two slots are mapped: 0 is the root FrameLayout and 1 is the confirm button. No id map
        // is passed, so both views are found through their binding tags.
        this(v, ViewDataBinding.mapBindings(null, v, 2, null, null));
    }

    private DetailButtonBinding(final View v, final Object[] array) {
        super(null, v, 1);
        this.dirtyFlags = -1;
        ((FrameLayout) array[0]).setTag(null);
        this.confirmButton = (Button) array[1];
        this.confirmButton.setTag(null);
        this.setRootTag(v);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // views are updated sets new bits for the next pass instead of being lost.
            mDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ExchangeResultPresenter model = this.model;
        androidx.appcompat.app.b_2 clickHandler = null;
        // Mask 3 covers bit 1 (model) and bit 2 (full invalidate). With a null model, clickHandler
        // stays null and null is what reaches the button below.
        if ((3 & mDirtyFlags) != 0 && model != null) {
            final androidx.appcompat.app.b_2 b2 = this.clickHandler;
            // One handler object is created on first use and kept. Later passes only retarget its
            // b field at the current model.
            if (b2 == null) {
                clickHandler = new androidx.appcompat.app.b_2(2);
                this.clickHandler = clickHandler;
            }
            else {
                clickHandler = b2;
            }
            clickHandler.b = model;
        }
        if ((0x3 & mDirtyFlags) != 0x0) {
            AppUtils.setClickListener(clickHandler, this.confirmButton);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only slot 0, the presenter, is observed. Changes from any other slot are ignored.
        return localFieldId == 0 && this.onFieldModelChange((ExchangeResultPresenter) object, fieldId);
    }

    private boolean onFieldModelChange(final ExchangeResultPresenter model, final int fieldId) {
        // Field id 0 is data binding's whole-object change id. Other property ids on the presenter
        // do not trigger a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is inside the 0x3 mask, so a full invalidate reinstalls the listener even when
            // the model has not changed.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public final void setModel(ExchangeResultPresenter model) {
        // Slot 0 registration makes the presenter's change notifications reach onFieldChange.
        // Passing another presenter moves the registration to it.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }
}
