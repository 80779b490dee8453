package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import app.handlers.EmptyPlaceholder;

/**
 * Base holding the web view; a local field count of 1 lets subclasses observe the model.
 */
public abstract class WebViewBinding extends ViewDataBinding {

    public final WebView webView;
    public EmptyPlaceholder model;

    public WebViewBinding(final Object bindingComponent, final View root, final WebView webView) {
        super(bindingComponent, root, 1);
        this.webView = webView;
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
