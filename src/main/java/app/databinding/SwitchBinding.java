/*
 * Abstract binding holding a switch and a status text, with a MenuItemsBinder view model that
 * subclasses receive through setMenuBinder.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.handlers.MenuItemsBinder;

public abstract class SwitchBinding extends ViewDataBinding {

    public static final int LAYOUT_ID = 0;

    @NonNull
    public final SwitchCompat switchView;
    @NonNull
    public final TextView statusText;

    @Nullable
    public MenuItemsBinder viewModel;

    public SwitchBinding(@Nullable final Object bindingComponent, @NonNull final View root,
                         @NonNull final SwitchCompat switchView, @NonNull final TextView statusText) {
        // One local field slot is reserved for an object a subclass may observe.
        super(bindingComponent, root, 1);

        // Both views are required non-null by their annotations and stay fixed for the binding's
        // life.
        this.switchView = switchView;
        this.statusText = statusText;
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public abstract void setMenuBinder(MenuItemsBinder viewModel);
}
