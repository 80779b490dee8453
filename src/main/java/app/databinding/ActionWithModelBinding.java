/*
 * Abstract data binding over one action button with a ShoppingTutorialPresenter model; subclasses
 * implement setModel to take the model, and variables are never set by id.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.handlers.ShoppingTutorialPresenter;

public abstract class ActionWithModelBinding extends ViewDataBinding {

    public static final int LAYOUT_ID = 0;

    @NonNull
    public final Button actionButton;

    @Nullable
    public ShoppingTutorialPresenter model;

    public ActionWithModelBinding(@Nullable final Object bindingComponent, @NonNull final View root,
                                  @NonNull final Button actionButton) {
        // One local field slot is reserved, so a subclass can observe a single object under slot
        // 0.
        super(bindingComponent, root, 1);
        this.actionButton = actionButton;
    }

    /**
     * A null model is allowed by the parameter annotation, matching the nullable model field.
     */
    public abstract void setModel(@Nullable final ShoppingTutorialPresenter model);

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
