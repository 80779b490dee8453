package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the service list's section header binding: the divider frame above the header and the
 * header's title text.
 */
public abstract class CategoryBindingBase extends ViewDataBinding {

    public final FrameLayout divider;
    public final TextView title;

    public CategoryBindingBase(Object bindingComponent, View root, FrameLayout divider, TextView title) {
        super(bindingComponent, root, 0);
        this.divider = divider;
        this.title = title;
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
