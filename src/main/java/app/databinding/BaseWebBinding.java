package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import com.prirenia.members.R;

/**
 * Base for a layout exposing a single WebView, with no observed fields.
 */
public abstract class BaseWebBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public final WebView webView;

    public BaseWebBinding(Object o, View root, WebView w) {
        super(o, root, 0);
        this.webView = w;
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static BaseWebBinding bind(View view) {
        return (BaseWebBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_mypage_terms);
    }
}
