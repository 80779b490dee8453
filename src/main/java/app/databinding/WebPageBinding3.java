/*
 * Abstract base binding for a web view inside a pull-to-refresh frame, both exposed as final
 * fields. bind() binds an already inflated view through the default binding component, using the
 * fragment_shop_main layout id. It then casts the result to this type.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import androidx.databinding.DataBindingUtil;
import com.prirenia.members.R;

public abstract class WebPageBinding3 extends androidx.databinding.ViewDataBinding {

    public static final int ID_NONE = 0;

    public final PtrFrameLayout refreshLayout;
    public final WebView webView;

    public WebPageBinding3(Object _bindingComponent, View root
        , PtrFrameLayout refreshLayout
        , WebView webView
        ) {
        super(_bindingComponent, root, 1);
        this.refreshLayout = refreshLayout;
        this.webView = webView;
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static WebPageBinding3 bind(View view) {
        return (WebPageBinding3) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_shop_main);
    }
}
