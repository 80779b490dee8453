/*
 * Shows the point detail list inside a pull-to-refresh layout, with the data held by a
 * PointsViewController that is bound to the layout as its items. The controller gets this fragment
 * as both its binding target and its host in onAttach, before the view exists. Points load on
 * every onResume and on each pull to refresh. Only the refresh passes the layout to loadPoints;
 * the resume load passes null.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.u_2;
import androidx.databinding.DataBindingUtil;

import app.databinding.PullToRefreshListBinding;
import app.handlers.PointsViewController;
import app.menu.ToolbarMode;
import app.refresh.OnRefreshListener;
import app.util.MemberHelper;
import app.handlers.FragmentCallback;

import com.prirenia.members.R;
import com.prirenia.members.views.customs.PullToRefreshLayout;

public class PointDetailFragment extends BaseFragment
        implements FragmentCallback, OnRefreshListener {

  public final PointsViewController presenter = new PointsViewController();
  public PullToRefreshListBinding binding;

  @Override
  public String getTitle() {
    // The title resource is chosen from the store type that MemberHelper reports at the time of
    // the call.
    boolean isJpAfter = MemberHelper.isJPrefixedStore();
    return getString(isJpAfter ? R.string.point_detail_fragment_title_hyakuman : R.string.point_detail_fragment_title_prirenia);
  }

  @Override
  public ToolbarMode getTopBarStyle() {
    return ToolbarMode.VISIBLE_TITLE_CROSS_BUTTON;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
    // inflate creates the view and its binding together; the binding is kept so the refresh layout
    // and items stay reachable.
    binding = (PullToRefreshListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_point_detail, container, false);
    binding.refreshLayout.setOnRefreshListener(this);
    binding.setItems(presenter);
    return binding.getRoot();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // onAttach runs before onCreateView, so the controller has its callbacks before the binding
    // exposes it as items.
    presenter.pointsBinding = this;
    presenter.host = this;
  }

  @Override
  public void onResume() {
    super.onResume();
    u_2 client = getMembersApplication().connectivity.getApis();
    // Runs on every return to the foreground, not only on first display, so the list reloads each
    // time.
    presenter.loadPoints(client, null);
  }

  @Override
  public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
    u_2 client = getMembersApplication().connectivity.getApis();
    presenter.loadPoints(client, pullToRefreshLayout);
  }
}
