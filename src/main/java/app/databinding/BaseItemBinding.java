package app.databinding;

import android.view.View;

/**
 * Passes its arguments unchanged to the superclass constructor and adds no members.
 */
public abstract class BaseItemBinding extends androidx.databinding.j_2 {

    public BaseItemBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
