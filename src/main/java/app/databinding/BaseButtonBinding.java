package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.handlers.TutorialController;

/**
 * Base for a layout with a single button bound to a TutorialController. It has one observed field
 * slot.
 */
public abstract class BaseButtonBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public final Button button;
    public TutorialController model;

    public BaseButtonBinding(Object o, View root, Button b) {
        super(1, root, o);
        this.button = b;
    }
}
