/*
 * A base binding for a layout with a pull-to-refresh container and a sticky-header list view; it
 * stores the two views for subclasses and returns false from setVariable.
 */
package app.databinding;

import android.view.View;

import com.prirenia.members.views.customs.PullToRefreshLayout;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public abstract class PullToRefreshListBinding2 extends androidx.databinding.ViewDataBinding {
    public final PullToRefreshLayout pullToRefreshLayout;
    public final StickyListHeadersListView listView;
    public PullToRefreshListBinding2(Object bindingComponent, View root, PullToRefreshLayout pullToRefreshLayout, StickyListHeadersListView listView) {
        // 1 is the number of observable local fields that subclasses may register.
        super(bindingComponent, root, 1);
			this.pullToRefreshLayout = pullToRefreshLayout;
			this.listView = listView;
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
