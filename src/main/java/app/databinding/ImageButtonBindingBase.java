package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.handlers.TutorialController;

/**
 * Base of the coupon tutorial page binding: the page's button and the walkthrough controller it
 * is bound to.
 */
public abstract class ImageButtonBindingBase extends ViewDataBinding {

    public final Button button;
    public TutorialController controller;

    public ImageButtonBindingBase(Object bindingComponent, View root, Button button) {
        super(bindingComponent, root, 1);
        this.button = button;
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
