/*
 * Lists the user's coin history in a pull-to-refresh layout and hands all loading to a
 * PullRefreshLoader. The fragment registers itself with the loader as both host and view model
 * when attached. It then wires the refresh gesture when its view is built. A full load runs on
 * every resume and on every pull, with a flag saying whether the adapter has nothing to show yet.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.mypage.CoinHistoryAdapter;
import app.databinding.StickyListBinding;
import app.handlers.PullRefreshLoader;
import app.handlers.FragmentCallback;
import app.menu.ToolbarMode;
import app.refresh.OnRefreshListener;

import com.prirenia.members.R;
import com.prirenia.members.views.customs.PullToRefreshLayout;

public class CoinHistoryFragment
	extends BaseFragment implements FragmentCallback, OnRefreshListener
{
	public StickyListBinding binding;
	public CoinHistoryAdapter adapter;
	public final PullRefreshLoader refreshHelper = new PullRefreshLoader();
	

	@Override
	public void onAttach(final Context context) {
		super.onAttach(context);
		// These are set in onAttach, before onCreateView and onResume run, so the loader already
		// has its references when loadAll is first called.
		this.refreshHelper.host = this;
		this.refreshHelper.viewModel = this;
	}


	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
	                         final Bundle savedInstanceState) {
		this.binding = (StickyListBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_coin_history, container, false);
		this.binding.pullToRefreshLayout.setOnRefreshListener(this);
		// Ties the pull gesture to the list view inside the layout.
		this.binding.pullToRefreshLayout.setRefreshEnabled(this.binding.listView);
		// Binds whatever the adapter field holds at this point; the load paths below treat a null
		// adapter the same as an empty one.
		this.binding.listView.setAdapter(this.adapter);
		return this.binding.getRoot();
	}


	@Override
	public void onResume() {
		super.onResume();
		androidx.appcompat.widget.u_2 client = this.getMembersApplication().connectivity.getApis();
		// A null adapter and an adapter with no rows both count as empty, so either gives true.
		boolean empty = this.adapter == null || this.adapter.isEmpty();
		// Passes null for the layout because this load was not started by a pull gesture, so there
		// is no refresh indicator to hand over.
		this.refreshHelper.loadAll(client, null, empty);
	}


	@Override
	public void onRefresh(final PullToRefreshLayout listView) {
		androidx.appcompat.widget.u_2 client = this.getMembersApplication().connectivity.getApis();
		boolean empty = this.adapter == null || this.adapter.isEmpty();
		// Passes the layout that fired the gesture, unlike the resume path.
		this.refreshHelper.loadAll(client, listView, empty);
	}


	@Override
	public ToolbarMode getTopBarStyle() { return ToolbarMode.VISIBLE_TITLE_BACK_BUTTON; }


	@Override
	public String getTitle() { return getString(R.string.coin_history_fragment_title); }
}
