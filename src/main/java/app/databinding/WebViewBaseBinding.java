package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base; the web view is final and set once at construction.
 */
public abstract class WebViewBaseBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final WebView webView;

    public WebViewBaseBinding(Object bindingComponent, View root, WebView webView) {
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
