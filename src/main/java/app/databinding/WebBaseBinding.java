package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.j_2;

/**
 * Passes 0 as the first superclass argument and exposes only the web view.
 */
public abstract class WebBaseBinding extends j_2 {

    public static final int DEFAULT_ID = 0;
    public final WebView webView;

    public WebBaseBinding(Object others, View root, WebView webView) {
        super(0, root, others);
        this.webView = webView;
    }
}
