package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.handlers.ConstantsHolder;

/**
 * Base that holds the ConstantsHolder model for subclasses; each subclass supplies its own
 * local-field count.
 */
public abstract class ModelBaseBinding extends ViewDataBinding {


    public ConstantsHolder model;

    public ModelBaseBinding(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
