package app.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.j_2;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Abstract binding holding the empty-state text, the list, its container and the pull-to-refresh
 * frame; it declares no model or setter.
 */
public abstract class PullRefreshListBinding2 extends j_2 {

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
        super(1, _root, _bindingComponent);
        this.emptyText = emptyText;
        this.listContainer = listContainer;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }
}
