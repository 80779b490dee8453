/*
 * Abstract binding over two text views, a child and a parent, with no observed fields; subclasses
 * supply the binding passes and expose no variables by id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PageBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView childView;
    @NonNull
    public final TextView parentView;

    public PageBaseBinding(@Nullable final Object bindingComponent, @NonNull final View root,
                           @NonNull final TextView child, @NonNull final TextView parent) {
        // A local field count of 0 means no object is registered for change notices.
        super(bindingComponent, root, 0);

        this.childView = child;
        this.parentView = parent;
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
