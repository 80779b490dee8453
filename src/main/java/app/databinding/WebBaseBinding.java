package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

/**
 * Passes 0 as the first superclass argument and exposes only the web view.
 */
public abstract class WebBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;
    public final WebView webView;

    public WebBaseBinding(Object others, View root, WebView webView) {
        super(others, root, 0);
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
