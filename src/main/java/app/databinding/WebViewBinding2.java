package app.databinding;

import android.view.View;
import android.webkit.WebView;

/**
 * Abstract binding exposing a single WebView, assigned once at construction.
 */
public abstract class WebViewBinding2 extends androidx.databinding.ViewDataBinding {
    public static final int NO_ID;
    public final WebView webView;

    static {
        NO_ID = 0;
    }

    public WebViewBinding2(final Object o, final View view, final WebView webView) {
        super(o, view, 0);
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
