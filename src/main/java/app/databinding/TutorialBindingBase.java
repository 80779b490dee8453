package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.handlers.ShoppingTutorialPresenter;

/**
 * Base of the second smart-shopping tutorial page bindings: the OK button and the tutorial
 * presenter it is bound to. Each layout folder's binding implements setViewModel.
 */
public abstract class TutorialBindingBase extends ViewDataBinding {

    public final Button okButton;
    public ShoppingTutorialPresenter viewModel;

    public TutorialBindingBase(Object bindingComponent, View root, Button okButton) {
        super(bindingComponent, root, 1);
        this.okButton = okButton;
    }

    public abstract void setViewModel(ShoppingTutorialPresenter viewModel);

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
