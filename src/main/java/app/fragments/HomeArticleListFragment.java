/*
 * Shows a refreshable article list for one category: onCreateView inflates the layout, and
 * onViewCreated binds it and hands the binding, the category id from the arguments and factory to
 * a new ArticleListPresenter.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirenia.members.R;

import app.databinding.ListRefreshBinding3;
import app.handlers.ArticleListPresenter;
import app.menu.ToolbarMode;

public class HomeArticleListFragment extends BaseFragment {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Passed as-is to the presenter, so it must be assigned before onViewCreated runs.
     */
    public HomeContract factory;

    public ListRefreshBinding3 binding;
    public ArticleListPresenter presenter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_article_list, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Requires an arguments bundle; a missing key yields a null category id.
        String categoryId = getArguments().getString("article_category_id");

        // getView returns the view built in onCreateView.
        binding = (ListRefreshBinding3) androidx.databinding.DataBindingUtil.bind(getView());
        presenter = new ArticleListPresenter(getActivity(), this, binding, categoryId, factory);
    }

    @Override
    public final String getTitle() {
        return null;
    }

    @Override
    public final ToolbarMode getTopBarStyle() {
        return null;
    }
}
