/*
 * Maps the scroll view root and four buttons from slots 0 to 4 and gives each button a
 * ClickListener that calls back into onClick with its slot number. The listeners are attached only
 * on a full rebind (bit 2), because they don't depend on the model; the model is read at click
 * time instead. onClick turns slots 1 to 4 into messages 1, 2, 3 or 9 and sends each through the
 * model's handler.
 */
package app.databinding;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import app.handlers.ActionFragment;
import app.listeners.ClickCallback;
import app.listeners.ClickListener;
import app.util.AppUtils;

/**
 * Binds the registration type screen: each of its four buttons sends the screen's message for
 * that choice through the ActionFragment's handler (1 and 2 the two sign-up forms, 3 the
 * temporary membership, 9 closing the screen).
 */
public final class MemberMenuBinding extends ModelBinding implements ClickCallback {

    /** Message sent for the buttons at slots 1 to 4, in slot order. */
    private static final int[] MESSAGES = {1, 2, 3, 9};

    public final Button[] buttons = new Button[4];
    public final ClickListener[] callbacks = new ClickListener[4];
    /** Bit 1 is the model, bit 2 a full rebind. */
    public long dirtyFlags = -1L;

    public MemberMenuBinding(View root) {
        // Five slots, and no id table is passed: 0 is the root and 1 to 4 are the buttons.
        this(root, mapBindings(null, root, 5, null, null));
    }

    private MemberMenuBinding(View root, Object[] bindings) {
        super(1, root, null);
        ((ScrollView) bindings[0]).setTag(null);
        for (int i = 0; i < 4; i++) {
            this.buttons[i] = (Button) bindings[i + 1];
            this.buttons[i].setTag(null);
            // The source id is i + 1, so the buttons get 1 to 4 and onClick can index MESSAGES
            // with sourceId - 1; for example, the third button sends message 3.
            this.callbacks[i] = new ClickListener(this, i + 1);
        }
        setRootTag(root);
        invalidateAll();
    }

    public final void setModel(ActionFragment model) {
        // Slot 0 observes the model, so its whole-state changes set bit 1 through onFieldChange.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Setting the model (bit 1) alone does not reattach the listeners; they are attached only
        // when the full-rebind bit is set.
        if ((dirtyFlags & 2L) != 0L) {
            for (int i = 0; i < 4; i++) {
                AppUtils.setClickListener(this.callbacks[i], this.buttons[i]);
            }
        }
    }

    @Override
    public final void onClick(int sourceId) {
        ActionFragment model = this.model;
        // A click that arrives before a model is set is dropped.
        if (model != null) {
            Handler handler = model.getHandler();
            // For example, sourceId 4 reads MESSAGES[3], so the fourth button sends message 9.
            handler.sendMessage(handler.obtainMessage(MESSAGES[sourceId - 1]));
        }
    }
}
