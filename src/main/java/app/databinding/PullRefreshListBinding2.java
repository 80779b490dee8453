/*
 * Abstract binding base that holds a pull-to-refresh frame, the list view inside it, its container
 * and an empty-state text; subclasses pass these views in and supply the bound expressions.
 */
package app.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class PullRefreshListBinding2 extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final TextView emptyText;
    public final RelativeLayout listContainer;
    public final ListView listView;
    public final PtrFrameLayout refreshLayout;

    public PullRefreshListBinding2(Object _bindingComponent, View _root
        , TextView emptyText
        , RelativeLayout listContainer
        , ListView listView
        , PtrFrameLayout refreshLayout
        ) {
        // The 1 is the number of observable local fields the base ViewDataBinding tracks for this
        // binding.
        super(_bindingComponent, _root, 1);
        this.emptyText = emptyText;
        this.listContainer = listContainer;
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
