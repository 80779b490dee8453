/*
 * Abstract base binding for a web page screen that keeps the bottom bar, pull-to-refresh frame and
 * WebView, passed in by a subclass, as final fields.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import com.roughike.bottombar.BottomBar;

import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class BaseWebBinding2 extends androidx.databinding.ViewDataBinding {

    public static final int defaultValue = 0;
    public final BottomBar bottomBar;
    public final PtrFrameLayout refreshLayout;
    public final WebView webView;
    public BaseWebBinding2(Object bindingComponent, View root, BottomBar bottomBar, PtrFrameLayout refreshLayout, WebView webView) {
        // Reserves one local observable field slot for subclasses.
        super(bindingComponent, root, 1);
        this.bottomBar = bottomBar;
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
}
