/*
 * Binds a single button inside a NestedScrollView to a text value. setTextValue stores the value
 * and marks bit 1. The next pass puts the value into a reused androidx.appcompat.app.b_2 object
 * and hands that object to AppUtils.setClickListener along with the button.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.util.AppUtils;

public final class ScrollButtonBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final Button button;
    /**
     * Created on the first pass that has a value and kept for later passes, which only replace its
     * b field.
     */
    public androidx.appcompat.app.b_2 spanHolder;
    public androidx.emoji2.text.o textValue;
    /**
     * Bit 1 marks a new text value and bit 2 a full rebind from invalidateAll.
     */
    public long dirtyFlags;

    public ScrollButtonBinding(View root) {
        super(null, root, 0);
        this.dirtyFlags = -1L;
        // Slot 0 is the scroll view root and slot 1 is the button.
        Object[] views = mapBindings(null, root, 2, null, null);
        ((NestedScrollView) views[0]).setTag((Object) null);
        this.button = (Button) views[1];
        this.button.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        androidx.emoji2.text.o value = this.textValue;
        long changed = flags & 3L;
        androidx.appcompat.app.b_2 listener;
        // Either bit triggers this branch. With a null value, the object passed on is null
        // instead.
        if (changed != 0L && value != null) {
            listener = this.spanHolder;
            if (listener == null) {
                listener = new androidx.appcompat.app.b_2(3);
                this.spanHolder = listener;
            }

            listener.b = value;
        } else {
            listener = null;
        }

        // This runs on every pass with a set bit, so the button gets the current object or null
        // each time.
        if (changed != 0L) {
            AppUtils.setClickListener(listener, this.button);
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
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public final void setTextValue(androidx.emoji2.text.o textValue) {
        // Bit 1 marks a new text value; the button's listener is rebound on the next pass.
        this.textValue = textValue;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        requestRebind();
    }
}
