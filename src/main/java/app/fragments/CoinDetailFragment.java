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
import app.listeners.OnRefreshListener;
import app.listeners.ScreenCallback;
import app.menu.ToolbarMode;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.views.customs.PullToRefreshLayout;

/**
 * Pull-to-refresh screen whose presenter serves as the binding's view model.
 */
public class CoinDetailFragment extends BaseFragment
        implements ScreenCallback, OnRefreshListener
{

    public PullRefreshBinding binding;

    public final PullRefreshPresenter presenter = new PullRefreshPresenter();

    @Override
    public void onRefresh(final PullToRefreshLayout refreshLayout)
    {
        // The client is fetched again on every pull rather than kept.
        u_2 client = getMembersApplication().connectivity.get();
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
        // Wired on attach, before onCreateView, so the presenter has its callback and model by the
        // time the binding receives it.
        presenter.callback = this;
        presenter.model = this;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState)
    {
        binding = (PullRefreshBinding) DataBindingUtil.c(container, inflater, R.layout.fragment_coin_detail);
        binding.refreshLayout.setOnRefreshListener(this);

        binding.setViewModel(presenter);

        return binding.e;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // A logged-out user is sent back and nothing is loaded.
        if (!MembersApplication.instance.account.isUserLoggedIn())
        {
            navigateBack();
            return;
        }
        u_2 client = getMembersApplication().connectivity.get();
        // Passes no refresh layout, because this load is not started by a pull gesture.
        presenter.bindRefresh(client, null);
    }

    @Override
    public ToolbarMode getTopBarStyle()
    {
        return ToolbarMode.VISIBLE_TITLE_CROSS_BUTTON;
    }

}
