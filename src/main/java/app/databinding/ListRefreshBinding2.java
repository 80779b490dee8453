package app.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.j_2;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Abstract holder for a pull-to-refresh layout, its list and the empty-state text.
 */
public abstract class ListRefreshBinding2 extends j_2 {
	public static final int sFlags;

	// views
	public final TextView emptyText;
	public final ListView listView;
	public final PtrFrameLayout refreshLayout;

	static {
		// Always 0. It is never changed after this.
		sFlags = 0;
	}

	public ListRefreshBinding2(Object _bindingComponent, View _root, TextView emptyText, ListView listView, PtrFrameLayout refreshLayout) {
		super(1, _root, _bindingComponent);
		
		
		this.emptyText = emptyText;
		this.listView = listView;
		this.refreshLayout = refreshLayout;
	}
}
