package app.databinding;

import android.view.View;

/**
 * Holds the empty text, list and refresh frame of a pull-to-refresh list.
 */
public abstract class PullRefreshEmptyBaseBinding extends androidx.databinding.j_2 {
    public static final int DEFAULT_VALUE;
    public final android.widget.TextView emptyText;
    public final android.widget.ListView listView;
    public final in.srain.cube.views.ptr.PtrFrameLayout refreshLayout;

    static {
        // Always 0, assigned once in the static block.
        DEFAULT_VALUE = 0;
    }

    /**
     * The views are stored as passed in and never replaced.
     */
    public PullRefreshEmptyBaseBinding(Object bindingComponent, View root, android.widget.TextView emptyText, android.widget.ListView listView, in.srain.cube.views.ptr.PtrFrameLayout refreshLayout) {
        super(1, root, bindingComponent);
        this.emptyText = emptyText;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }
}
