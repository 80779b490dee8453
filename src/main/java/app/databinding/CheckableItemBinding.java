package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.handlers.ShopFragment;

/**
 * Base of the T-point terms binding: the agreement check box, the button it enables, and the two
 * text views that show the terms.
 */
public abstract class CheckableItemBinding extends ViewDataBinding {

    public final CheckBox checkBox;
    public final AppCompatButton actionButton;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public ShopFragment viewModel;

    public CheckableItemBinding(Object bindingComponent, View root, CheckBox checkBox, AppCompatButton actionButton,
            AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(bindingComponent, root, 1);
        this.checkBox = checkBox;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
