package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import app.handlers.SmartShoppingCartPresenter;

/**
 * Holds the container and action button as final views. Subclasses supply setViewData for the
 * viewData field.
 */
public abstract class ActionBarBinding extends androidx.databinding.j_2 {

    public final FrameLayout buttonContainer;
    public final Button actionButton;
    public SmartShoppingCartPresenter viewData;
    public ActionBarBinding(Object bindingComponent, View root, FrameLayout buttonContainer, Button actionButton) {
        super(1, root, bindingComponent);
        this.buttonContainer = buttonContainer;
        this.actionButton = actionButton;
    }
    public abstract void setViewData(SmartShoppingCartPresenter ViewData);

}
