/*
 * Abstract binding base that holds three views of a pull-to-refresh sticky-header list: an
 * empty-state text view, the refresh layout and the list. It passes one observed local field to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.prirenia.members.views.customs.PullToRefreshLayout;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public abstract class PullListBindingBase extends androidx.databinding.ViewDataBinding {

    public final TextView emptyView;
    public final PullToRefreshLayout pullToRefreshLayout;
    public final StickyListHeadersListView listView;

    /**
     * The parameter order (root, empty text, refresh layout, component, list) differs from the
     * field order, and subclasses must pass their views in this order.
     */
    public PullListBindingBase(View _root, TextView textView, PullToRefreshLayout pullToRefreshLayout, Object _bindingComponent, StickyListHeadersListView listView) {
        super(_bindingComponent, _root, 1);

        this.emptyView = textView;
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
