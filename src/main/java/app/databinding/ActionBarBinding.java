/*
 * Abstract base for a binding that keeps a button container and its action button, fixed at
 * construction, plus a public SmartShoppingCartPresenter slot that subclasses fill through
 * setViewData().
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import app.handlers.SmartShoppingCartPresenter;

public abstract class ActionBarBinding extends androidx.databinding.ViewDataBinding {

    public final FrameLayout buttonContainer;
    public final Button actionButton;
    public SmartShoppingCartPresenter viewData;
    public ActionBarBinding(Object bindingComponent, View root, FrameLayout buttonContainer, Button actionButton) {
        // The last argument reserves one local observable field slot for the subclass to register
        // the bound presenter in.
        super(bindingComponent, root, 1);
        this.buttonContainer = buttonContainer;
        this.actionButton = actionButton;
    }
    public abstract void setViewData(SmartShoppingCartPresenter ViewData);

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
