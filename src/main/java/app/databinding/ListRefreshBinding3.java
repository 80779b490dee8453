/*
 * Abstract binding that holds a title text, a RecyclerView list and a pull-to-refresh layout for
 * subclasses to bind; it exposes the views as public final fields and accepts no variables by id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prirenia.members.views.customs.PullToRefreshLayout;

public abstract class ListRefreshBinding3 extends ViewDataBinding {

    public static final int LAYOUT_ID = 0;

    @NonNull
    public final RecyclerView list;
    @NonNull
    public final PullToRefreshLayout refreshLayout;
    @NonNull
    public final TextView titleView;

    public ListRefreshBinding3(@Nullable final Object bindingComponent, @NonNull final View root,
                               @NonNull final TextView titleView, @NonNull final RecyclerView list,
                               @NonNull final PullToRefreshLayout refreshLayout) {
        // One local field slot is reserved for an object a subclass may observe.
        super(bindingComponent, root, 1);

        // Constructor argument order (title, list, refresh layout) differs from field declaration
        // order; callers must pass views in parameter order.
        this.titleView = titleView;
        this.list = list;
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
