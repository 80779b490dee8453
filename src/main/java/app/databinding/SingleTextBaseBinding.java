package app.databinding;

import android.view.View;

/**
 * Holds a single label view, which is set once in the constructor.
 */
public abstract class SingleTextBaseBinding extends androidx.databinding.j_2 {
    // views
    public final android.widget.TextView labelText;

    public SingleTextBaseBinding(Object bindingComponent, View root, android.widget.TextView labelText) {
        // Passes 0 to the superclass.
        super(0, root, bindingComponent);
        this.labelText = labelText;
    }
}
