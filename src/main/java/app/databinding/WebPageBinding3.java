package app.databinding;

import android.view.View;
import android.webkit.WebView;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Base for a layout with a pull-to-refresh frame and a web view; subclasses pass both views in.
 */
public abstract class WebPageBinding3 extends androidx.databinding.j_2 {

    public static final int ID_NONE = 0;

    public final PtrFrameLayout refreshLayout;
    public final WebView webView;

    public WebPageBinding3(Object _bindingComponent, View root
        , PtrFrameLayout refreshLayout
        , WebView webView
        ) {
        super(1, root, _bindingComponent);
        this.refreshLayout = refreshLayout;
        this.webView = webView;
    }
}
