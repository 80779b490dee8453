/*
 * Abstract base for a page binding that keeps a button and a WebView as final views and a
 * TutorialController viewModel field.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.handlers.TutorialController;

public abstract class WebPageBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public TutorialController viewModel;

    public final Button button;

    public final WebView webView;

    public WebPageBinding(Object binding, View root, Button button,
                             WebView webView) {
        // Reserves one observable slot, local field 0, for subclasses to register into.
        super(binding, root, 1);
        this.button = button;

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
