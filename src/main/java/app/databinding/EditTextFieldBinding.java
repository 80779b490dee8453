/*
 * Abstract base for a form layout that keeps two LinearLayouts, a FrameLayout, a plain EditText
 * and a TextInputEditText. It also has a LoginSetupController field for a subclass to bind. The
 * constructor only stores the views it is given and reserves one observable slot.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.handlers.LoginSetupController;

import com.google.android.material.textfield.TextInputEditText;

public abstract class EditTextFieldBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final EditText editText;
    public final FrameLayout frame;

    public final LinearLayout container;
    public final TextInputEditText inputField;
    public LoginSetupController model;
    public final LinearLayout rootLayout;


    /**
     * The argument order decides the fields: the EditText parameter goes into editText, and the
     * TextInputEditText parameter named editText goes into inputField.
     */
    public EditTextFieldBinding(final Object bindingComponent, final View root, final LinearLayout rootLayout, final FrameLayout frameFrameLayout, final LinearLayout container, final EditText ageActuallyEditText, final TextInputEditText editText) {
        // The 1 is the number of observable local fields, which leaves slot 0 for a subclass to
        // register the model.
        super(bindingComponent, root, 1);
        this.rootLayout = rootLayout;
        this.frame = frameFrameLayout;
        this.container = container;
        this.editText = ageActuallyEditText;
        this.inputField = editText;
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
