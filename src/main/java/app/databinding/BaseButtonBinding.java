/*
 * Abstract binding over a layout with a single button and a tutorial controller model; bind
 * attaches it to a view that is already inflated.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.handlers.TutorialController;
import androidx.databinding.DataBindingUtil;
import com.prirenia.members.R;

public abstract class BaseButtonBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public final Button button;
    public TutorialController model;

    public BaseButtonBinding(Object o, View root, Button b) {
        super(o, root, 1);
        this.button = b;
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static BaseButtonBinding bind(View view) {
        // Binds through the default binding component against the tutorial point layout. The cast
        // throws ClassCastException if the binding made for the view is not a BaseButtonBinding.
        return (BaseButtonBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_tutorial_point);
    }
}
