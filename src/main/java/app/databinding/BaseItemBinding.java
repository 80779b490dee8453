package app.databinding;

import android.view.View;

/**
 * Passes its arguments unchanged to the superclass constructor and adds no members.
 */
public abstract class BaseItemBinding extends androidx.databinding.ViewDataBinding {

    public BaseItemBinding(int localFieldCount, View root, Object bindingComponent) {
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
