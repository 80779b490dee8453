/*
 * Abstract base for a pull-to-refresh list screen. Alongside the list, the empty text and a frame
 * layout, it embeds a header through a nested PageBaseBinding.
 */
package app.databinding;

import android.view.View;

public abstract class PullRefreshListBaseBinding2 extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final android.widget.ListView listView;
    public final android.widget.TextView emptyText;
    public final android.widget.FrameLayout frameLayout;
    public final PageBaseBinding headerBinding;
    public final in.srain.cube.views.ptr.PtrFrameLayout refreshLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public PullRefreshListBaseBinding2(Object bindingComponent, View root, android.widget.ListView listView, android.widget.TextView emptyText, android.widget.FrameLayout frameLayout, PageBaseBinding headerBinding, in.srain.cube.views.ptr.PtrFrameLayout refreshLayout) {
        // Reserves two observable slots for subclasses to register into, one more than the
        // single-slot base bindings.
        super(bindingComponent, root, 2);
        this.listView = listView;
        this.emptyText = emptyText;
        this.frameLayout = frameLayout;
        // The header is kept as its own binding object, not as a plain view.
        this.headerBinding = headerBinding;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
