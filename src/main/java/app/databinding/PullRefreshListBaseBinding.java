/*
 * Abstract base for pull-to-refresh list bindings that keeps the title text, empty-state layout,
 * list view and refresh frame supplied by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class PullRefreshListBaseBinding extends ViewDataBinding {

    public final TextView titleTextView;
    public final RelativeLayout emptyLayout;
    public final ListView listView;
    public final PtrFrameLayout refreshLayout;
    public static final int sDefaultPosition = 0;

    /**
     * Subclasses must pass the views in this parameter order; the fields are final, so these views
     * stay fixed for the life of the binding.
     */
    public PullRefreshListBaseBinding(Object bindingComponent, View root
        , TextView titleTextView
        , RelativeLayout emptyLayout
        , ListView listView
        , PtrFrameLayout refreshLayout
        ) {
        // Reserves one observable slot in which a subclass can register its variable.
        super(bindingComponent, root, 1);
            this.titleTextView = titleTextView;
            this.emptyLayout = emptyLayout;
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
