package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.j_2;

/**
 * Abstract base; the web view is final and set once at construction.
 */
public abstract class WebViewBaseBinding extends j_2 {
    public static final int NO_ID = 0;
    public final WebView webView;

    public WebViewBaseBinding(Object bindingComponent, View root, WebView webView) {
        super(1, root, bindingComponent);
        this.webView = webView;
    }
}
