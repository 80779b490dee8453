/*
 * Inflates the news list layout, binds it, and wires an InformationNewsController to the list and
 * its refresh layout. The fragment then drives the controller through setupPullRefresh and
 * refreshNewsList. onViewCreated creates one controller per view and keeps it as presenter.
 * setUserVisibleHint re-runs setupPullRefresh each time the fragment becomes visible, but only
 * once onViewCreated has set both binding and presenter.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.PullRefreshListBinding2;
import app.handlers.InformationNewsController;
import app.handlers.ItemClickListener;
import app.menu.ToolbarMode;

import com.prirenia.members.R;

/**
 * Shows the information news list.
 */
public class InformationNewsListFragment extends BaseFragment {

    public PullRefreshListBinding2 binding;
    public InformationNewsController presenter;

    @Override
    public final String getTitle() {
        return null;
    }

    @Override
    public final ToolbarMode getTopBarStyle() {
        return null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_information_news_list, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getView() is the view inflated in onCreateView, and the cast requires that layout's
        // generated binding to be PullRefreshListBinding2, or a ClassCastException is thrown.
        binding = (PullRefreshListBinding2) DataBindingUtil.bind(getView());

        FragmentActivity activity = getActivity();
        InformationNewsController controller = new InformationNewsController(activity, binding.refreshLayout, this);
        // context and binding are assigned before any controller method below is called.
        controller.context = activity;
        controller.binding = binding;
        controller.setupPullRefresh();
        controller.refreshNewsList();
        ListView listView = binding.listView;
        listView.setAdapter(controller.newsAdapter);
        controller.bindScrollListener(listView);
        listView.setOnItemClickListener(new ItemClickListener(controller, activity, 2));
        presenter = controller;

        // Covers a fragment that is already visible when its view is created, since
        // setUserVisibleHint may have fired earlier while binding was still null.
        if (getUserVisibleHint()) {
            presenter.setupPullRefresh();
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null checks skip visibility changes that arrive before onViewCreated.
        if (isVisibleToUser && binding != null && presenter != null) {
            presenter.setupPullRefresh();
        }
    }
}
