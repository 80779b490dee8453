package app.databinding;

import android.view.View;

/**
 * Holds a single label view, which is set once in the constructor.
 */
public abstract class SingleTextBaseBinding extends androidx.databinding.ViewDataBinding {
    // views
    public final android.widget.TextView labelText;

    public SingleTextBaseBinding(Object bindingComponent, View root, android.widget.TextView labelText) {
        // Passes 0 to the superclass.
        super(bindingComponent, root, 0);
        this.labelText = labelText;
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
