/*
 * Holds a set of controls (back, next and flash buttons, a spacer, a SurfaceView preview and tabs)
 * together with a DialogResultHandler and a ShoppingSessionController, leaving setState to
 * subclasses.
 */
package app.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import app.handlers.ShoppingSessionController;
import app.http.DialogResultHandler;

import com.google.android.material.tabs.TabLayout;

public abstract class MainControlsBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final ImageButton backButton;
    public final Button nextButton;
    public final Space spacer;
    public final SurfaceView preview;
    public final ImageButton flashButton;
    public final TabLayout tabs;
    /**
     * Both this and viewModel are public fields that stay null until something assigns them.
     */
    public DialogResultHandler state;
    public ShoppingSessionController viewModel;

    public MainControlsBinding(Object bindingComponent, View root, ImageButton backButton, Button nextButton, Space spacer, SurfaceView preview, ImageButton flashButton, TabLayout tabs) {
        // The 1 reserves one observable-field slot that a subclass can register a variable in.
        super(bindingComponent, root, 1);
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.spacer = spacer;
        this.preview = preview;
        this.flashButton = flashButton;
        this.tabs = tabs;
    }

    /**
     * Each subclass decides how the new state is stored and how a rebind is requested.
     */
    public abstract void setState(DialogResultHandler state);

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
