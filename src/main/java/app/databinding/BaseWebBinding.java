package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout exposing a single WebView, with no observed fields.
 */
public abstract class BaseWebBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public final WebView webView;

    public BaseWebBinding(Object o, View root, WebView w) {
        super(0, root, o);
        this.webView = w;
    }
}
