/*
 * Abstract base that holds an empty-state text, a list view and a PtrFrameLayout pull-to-refresh
 * container for a subclass to bind. The constructor stores them and reserves one observable slot.
 */
package app.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class PtrListBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final TextView emptyText;
    public final ListView listView;
    public final PtrFrameLayout refreshLayout;


    /**
     * The constructor argument order is empty text, then list, then refresh layout. A subclass
     * must pass views in that order.
     */
    public PtrListBinding(final Object bindingComponent, final View root, final TextView emptyText, final ListView listview2, final PtrFrameLayout refreshlayout3) {
        // One local field slot is reserved for a subclass's observable model.
        super(bindingComponent, root, 1);
        this.emptyText = emptyText;
        this.listView = listview2;
        this.refreshLayout = refreshlayout3;
    }

    /**
     * Nothing sets this binding's variables by BR id; they are set through its fields and setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
