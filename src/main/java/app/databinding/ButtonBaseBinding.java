package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.handlers.TutorialController;

/**
 * Base for layouts with one bound button and a TutorialController view model field.
 */
public abstract class ButtonBaseBinding extends ViewDataBinding {

    /**
     * Always 0, because it is assigned once in the static block.
     */
    public static final int DEFAULT_FLAGS;
    static {
        DEFAULT_FLAGS = 0;
    }
    public final Button button;
    public TutorialController viewModel;
    public ButtonBaseBinding(Object component, View view, Button button) {
        super(component, view, 1);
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
