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
        super(1, root, bindingComponent);
        this.webView = webView;
    }
}
