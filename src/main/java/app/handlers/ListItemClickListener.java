/*
 * Handles taps on a pull-to-refresh list by disabling the whole list. An EnableViewRunnable posted
 * two seconds later through a new Handler on the calling thread turns it back on.
 */
package app.handlers;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import app.databinding.PtrListBinding;

import in.srain.cube.views.ptr.PtrFrameLayout;

public final class ListItemClickListener extends PullRefreshPresenter2
	implements AdapterView.OnItemClickListener {
	public PtrListBinding adapter;

	public ListItemClickListener(Context context, PtrFrameLayout layout, FragmentCallback host) {
		super(context, layout, host);
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		if(parent != null) {
			// A null parent skips the guard; otherwise every tap within the 2000 ms window is
			// ignored, because the list is disabled.
			parent.setEnabled(false);
			new Handler().postDelayed(new EnableViewRunnable(parent, 5), 2000);
		}
		// The rows open nothing further.
	}
}
