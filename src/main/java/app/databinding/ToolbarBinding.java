package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.handlers.TitledItem;

/**
 * Base of the modal screens' toolbar binding: the toolbar itself, the mark and the three title
 * button areas whose visibility follows the toolbar mode, and the web view forward button.
 */
public abstract class ToolbarBinding extends ViewDataBinding {

    public final RelativeLayout backButton;
    public final RelativeLayout crossButton;
    public final RelativeLayout webViewButton;
    public final Toolbar toolbarView;
    public final LinearLayout prireniaMark;
    public final ImageView endButton;
    public final FrameLayout startButton;
    public TitledItem viewModel;

    public ToolbarBinding(Object bindingComponent, View root, RelativeLayout backButton, RelativeLayout crossButton,
            RelativeLayout webViewButton, Toolbar toolbarView, LinearLayout prireniaMark, ImageView endButton,
            FrameLayout startButton) {
        super(bindingComponent, root, 1);
        this.backButton = backButton;
        this.crossButton = crossButton;
        this.webViewButton = webViewButton;
        this.toolbarView = toolbarView;
        this.prireniaMark = prireniaMark;
        this.endButton = endButton;
        this.startButton = startButton;
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public abstract void setViewModel(TitledItem viewModel);
}
