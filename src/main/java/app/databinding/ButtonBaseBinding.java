package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.j_2;

import app.handlers.TutorialController;

/**
 * Base for layouts with one bound button and a TutorialController view model field.
 */
public abstract class ButtonBaseBinding extends j_2 {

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
        super(1, view, component);
        this.button = button;
    }
}
