/*
 * Abstract base that keeps the empty-state text, the list and the pull-to-refresh frame of a list
 * screen, for subclasses that map and bind them.
 */
package app.databinding;

import android.view.View;

public abstract class PullRefreshEmptyBaseBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Set to 0 in the static block. Nothing in this class reads it.
     */
    public static final int DEFAULT_VALUE;
    public final android.widget.TextView emptyText;
    public final android.widget.ListView listView;
    public final in.srain.cube.views.ptr.PtrFrameLayout refreshLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public PullRefreshEmptyBaseBinding(Object bindingComponent, View root, android.widget.TextView emptyText, android.widget.ListView listView, in.srain.cube.views.ptr.PtrFrameLayout refreshLayout) {
        // Reserves one observable slot for subclasses.
        super(bindingComponent, root, 1);
        this.emptyText = emptyText;
        this.listView = listView;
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
