/*
 * Binds an input dialog's five mapped views to a SetupStepHandler. setViewModel() registers the
 * handler as observed field 0 and sets bit 1, onFieldChange() sets bit 1 again when that handler
 * reports a whole-object change, and invalidateAll() replaces the flags with 2; each path ends in
 * a rebind request. executeBindings() then takes and clears the flags, points three cached click
 * listeners at the handler and shows its lastValue in the input field. Only on a full rebind does
 * it also attach the text watcher that reports edits to callback.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.handlers.SetupStepHandler;
import app.util.AppUtils;

public final class InputDialogBinding extends ViewDataBinding {

    public final Button button1;
    public final Button button2;
    public final EditText inputField;
    public final TextView statusText;
    /**
     * Created on the first pass that has a non-null view model and reused after that; later passes
     * only repoint its viewModel field.
     */
    public AuthCodeClickListener primaryHolder;
    public AuthCodeClickListener secondaryHolder;
    public AuthCodeClickListener tertiaryHolder;
    /**
     * Handed to the input field as its text-attribute-changed listener in each full rebind pass,
     * so the same instance is attached every time.
     */
    public final RetryCallback callback;
    public long dirtyFlags;
    public SetupStepHandler viewModel;

    public InputDialogBinding(View root) {
        // Five slots with no id map: 0 is the root RelativeLayout, 1 the EditText, 2 and 3 the
        // buttons, and 4 the status TextView.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, null));
    }

    // Receives the mapped views so the mapping runs once, before the super constructor
    private InputDialogBinding(View root, Object[] objectArr) {
        // One observable field slot, which setViewModel() uses as local field id 0.
        super(null, root, 1);
        inputField = (EditText) objectArr[1];
        callback = new RetryCallback(this, 22);
        // -1 holds only until invalidateAll() below sets 2. That makes the first executeBindings() run both the 0x3 branch
        // and the 0x2 branch.
        dirtyFlags = -1L;
        final RelativeLayout relativeLayout = (RelativeLayout) objectArr[0];
        relativeLayout.setTag(null);
        button1 = (Button) objectArr[2];
        button1.setTag(null);
        button2 = (Button) objectArr[3];
        button2.setTag(null);
        statusText = (TextView) objectArr[4];
        statusText.setTag(null);
        inputField.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public final boolean onFieldChange(int localFieldId, Object object, int i) {
        // Only field 0, the view model registered by setViewModel(), is observed here.
        if (localFieldId != 0)
            return false;
        SetupStepHandler handler = (SetupStepHandler) object;
        // Property id 0 means the whole object changed. Any other property id returns false and
        // marks nothing.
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
        // Snapshot and clear under the lock. A change arriving mid-pass is kept for the next executeBindings().
        synchronized (this) {
            lDirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SetupStepHandler setupStepHandler = viewModel;
        AuthCodeClickListener primaryListener = null;
        AuthCodeClickListener secondaryListener = null;
        String setupStepHandlerLastValue = null;
        AuthCodeClickListener tertiaryListener = null;

        // Runs for bit 1 (view model set or changed) or bit 2 (full rebind). With a null view
        // model the listeners and text stay null and are still applied below.
        if ((lDirtyFlag & 0x3L) != 0) {
            if (setupStepHandler != null) {
                primaryListener = this.primaryHolder;
                if (primaryListener == null) {
                    primaryListener = new AuthCodeClickListener(2);
                    this.primaryHolder = primaryListener;
                }
                primaryListener.viewModel = setupStepHandler;
                secondaryListener = this.secondaryHolder;
                if (secondaryListener == null) {
                    secondaryListener = new AuthCodeClickListener(0);
                    this.secondaryHolder = secondaryListener;
                }
                secondaryListener.viewModel = setupStepHandler;
                // read viewModel.lastValue
                setupStepHandlerLastValue = setupStepHandler.lastValue;
                tertiaryListener = this.tertiaryHolder;
                if (tertiaryListener == null) {
                    tertiaryListener = new AuthCodeClickListener(1);
                    this.tertiaryHolder = tertiaryListener;
                }
                tertiaryListener.viewModel = setupStepHandler;
            }
        }
        if ((lDirtyFlag & 0x3L) != 0) {

            // button1 gets the listener built with 1, button2 the one built with 2, and statusText
            // the one built with 0.
            AppUtils.setClickListener(tertiaryListener, this.button1);
            AppUtils.setClickListener(primaryListener, this.button2);
            AppUtils.setClickListener(secondaryListener, this.statusText);
            TextViewBindingAdapter.setText(this.inputField, setupStepHandlerLastValue);
        }
        // Only bit 2 reaches this branch. Flags of 1 from a view model change skip it and leave
        // the watcher in place, while flags of 2 from invalidateAll() run both branches.
        if ((lDirtyFlag & 0x2L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, callback);
        }
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public final void setViewModel(SetupStepHandler viewModel) {
        // Registering first ties this object to field id 0, so its later change notifications come
        // back through onFieldChange().
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // ORed in so a pending full-rebind bit survives: 2 | 1 = 3 still runs both branches.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }
}
