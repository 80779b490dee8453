/*
 * Abstract data-binding base that exposes a button and a LinearLayout as final fields and carries
 * a nullable NfcScanFragment in viewModel, which callers assign directly because setVariable
 * accepts no BR ids.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.handlers.NfcScanFragment;

public abstract class ButtonBarBinding extends ViewDataBinding {

    @NonNull
    public final Button button;

    @NonNull
    public final LinearLayout layout;

    @Nullable
    public NfcScanFragment viewModel;

    public ButtonBarBinding(Object bindingComponent, View root, Button button, LinearLayout layout) {
        // The third argument reserves one observable-field slot in ViewDataBinding for subclasses
        // to register against.
        super(bindingComponent, root, 1);
        this.button = button;
        this.layout = layout;
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
