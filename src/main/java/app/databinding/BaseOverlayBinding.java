/*
 * Abstract binding over an overlay layout made of a container, a touch-intercepting layout, a
 * circular progress view, a plain overlay view and an included toolbar binding, all fixed at
 * construction. It declares no model and leaves the binding logic to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.prirenia.members.views.customs.TouchInterceptLayout;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

public abstract class BaseOverlayBinding extends ViewDataBinding {
    public final RelativeLayout container;
    public final TouchInterceptLayout touchLayout;
    public final ToolbarBinding toolbar;
    public final CircularProgressView progressView;
    public final View overlayView;

    public BaseOverlayBinding(Object o, View root, ToolbarBinding toolbar, RelativeLayout container, TouchInterceptLayout l, CircularProgressView progressView, View v3) {
        // Two observable slots are reserved, so subclasses can register two observed objects.
        super(o, root, 2);
        this.toolbar = toolbar;
        this.container = container;
        this.touchLayout = l;
        this.progressView = progressView;
        this.overlayView = v3;
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
