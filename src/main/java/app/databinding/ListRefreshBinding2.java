/*
 * An abstract binding for a layout with an empty-state text and a ListView inside a
 * pull-to-refresh frame. It only holds the three view references, which are set once by the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class ListRefreshBinding2 extends ViewDataBinding {
	public static final int sFlags;

	// views
	public final TextView emptyText;
	public final ListView listView;
	public final PtrFrameLayout refreshLayout;

	static {
		sFlags = 0;
	}

	public ListRefreshBinding2(Object _bindingComponent, View _root, TextView emptyText, ListView listView, PtrFrameLayout refreshLayout) {
		// The 1 is the number of observable-field slots the base class allocates for this binding.
		super(_bindingComponent, _root, 1);
		
		
		this.emptyText = emptyText;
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
