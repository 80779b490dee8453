package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.j_2;

import app.handlers.NfcScanFragment;

/**
 * Abstract base holding the button and its layout. viewModel may be null until it is set.
 */
public abstract class ButtonBarBinding extends j_2 {

    @NonNull
    public final Button button;

    @NonNull
    public final LinearLayout layout;

    @Nullable
    public NfcScanFragment viewModel;

    public ButtonBarBinding(Object bindingComponent, View root, Button button, LinearLayout layout) {
        super(1, root, bindingComponent);
        this.button = button;
        this.layout = layout;
    }
}
