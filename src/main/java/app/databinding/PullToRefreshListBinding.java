/*
 * Abstract base for a points list screen that holds header, footer, status and empty texts, a
 * list, a content layout and a PullToRefreshLayout, plus a PointsViewController field. A subclass
 * supplies setItems to bind the controller to those views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.handlers.PointsViewController;

import com.prirenia.members.views.customs.PullToRefreshLayout;

public abstract class PullToRefreshListBinding extends ViewDataBinding {

    public final TextView emptyText;
    public final LinearLayout contentLayout;
    public final PullToRefreshLayout refreshLayout;
    public final TextView footerText;
    public final TextView statusText;
    public final TextView headerText;

    public final ListView listView;
    public PointsViewController model;

    /**
     * The argument order decides the fields: footerText4 is stored in statusText, and
     * refreshListView3 in refreshLayout.
     */
    public PullToRefreshListBinding(final Object bindingComponent, final View root, final TextView headerText3, final TextView footerText3, final TextView emptyText3, final ListView listView3, final LinearLayout contentLayout3, final PullToRefreshLayout refreshListView3, final TextView footerText4) {
        super(bindingComponent, root, 1);
        this.headerText = headerText3;
        this.footerText = footerText3;
        this.emptyText = emptyText3;
        this.listView = listView3;
        this.contentLayout = contentLayout3;
        this.refreshLayout = refreshListView3;
        this.statusText = footerText4;
    }

    /**
     * Declared abstract so callers can pass the controller without knowing the concrete binding
     * class.
     */
    public abstract void setItems(final PointsViewController model);

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
