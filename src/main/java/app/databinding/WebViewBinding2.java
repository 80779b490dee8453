package app.databinding;

import android.view.View;
import android.webkit.WebView;

/**
 * Abstract binding exposing a single WebView, assigned once at construction.
 */
public abstract class WebViewBinding2 extends androidx.databinding.j_2 {
    public static final int NO_ID;
    public final WebView webView;

    static {
        NO_ID = 0;
    }

    public WebViewBinding2(final Object o, final View view, final WebView webView) {
        super(0, view, o);
        this.webView = webView;
    }
}
