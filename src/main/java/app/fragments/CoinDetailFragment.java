/*
 * Shows coin details inside a pull-to-refresh layout, with a PullRefreshPresenter as the view
 * model. onAttach sets the presenter's host and model to this fragment, so this must happen before
 * any refresh. onCreateView binds the layout and registers the fragment as the refresh listener. A
 * user pull (onRefresh) and each onResume both call presenter.bindRefresh with the API client. The
 * pull passes its layout; the resume passes null. A user who is logged out is sent back on resume
 * before any request is made.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.u_2;
import androidx.databinding.DataBindingUtil;

import app.databinding.PullRefreshBinding;
import app.handlers.PullRefreshPresenter;
import app.refresh.OnRefreshListener;
import app.handlers.FragmentCallback;
import app.menu.ToolbarMode;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.views.customs.PullToRefreshLayout;

public class CoinDetailFragment extends BaseFragment
        implements FragmentCallback, OnRefreshListener
{

    /**
     * Null until onCreateView has inflated the layout.
     */
    public PullRefreshBinding binding;

    public final PullRefreshPresenter presenter = new PullRefreshPresenter();

    @Override
    public void onRefresh(final PullToRefreshLayout refreshLayout)
    {
        u_2 client = getMembersApplication().connectivity.getApis();
        presenter.bindRefresh(client, refreshLayout);
    }

    @Override
    public String getTitle()
    {
        return getString(R.string.coin_detail_fragment_title);
    }

    @Override
    public void onAttach(Context screen)
    {
        super.onAttach(screen);
        presenter.host = this;
        presenter.model = this;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState)
    {
        binding = (PullRefreshBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_coin_detail, container, false);
        binding.refreshLayout.setOnRefreshListener(this);

        binding.setViewModel(presenter);

        return binding.getRoot();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (!MembersApplication.instance.userSession.isLoggedIn())
        {
            navigateBack();
            // Returning here keeps bindRefresh from being called for a logged-out user.
            return;
        }
        u_2 client = getMembersApplication().connectivity.getApis();
        presenter.bindRefresh(client, null);
    }

    @Override
    public ToolbarMode getTopBarStyle()
    {
        return ToolbarMode.VISIBLE_TITLE_CROSS_BUTTON;
    }

}
