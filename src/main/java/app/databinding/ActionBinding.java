/*
 * Abstract data binding that holds one action button and a TutorialController model; subclasses
 * supply the binding passes, and the model is set straight through its public field because this
 * class declares no setter.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.handlers.TutorialController;

public abstract class ActionBinding extends ViewDataBinding {

    public static final int LAYOUT_ID = 0;

    @NonNull
    public final Button actionButton;

    @Nullable
    public TutorialController model;

    public ActionBinding(@Nullable final Object bindingComponent, @NonNull final View root,
                         @NonNull final Button actionButton) {
        // The count of 1 reserves one observable slot, numbered 0, for the base class to watch on
        // a subclass's behalf.
        super(bindingComponent, root, 1);
        this.actionButton = actionButton;
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
