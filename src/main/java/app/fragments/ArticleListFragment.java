/*
 * Shows a pull-to-refresh list of articles for the category named in the fragment arguments.
 * onViewCreated binds the inflated layout and builds an ArticleListPresenter2 around its refresh
 * layout. It gives the presenter the activity, binding, category and the source field, asks it to
 * show articles, and wires list scrolling and item clicks back to it. A refresh-frame chain is
 * also set up and continued with a MultiCallback built on the same source.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import app.databinding.PtrListBinding;
import app.handlers.ArticleListPresenter2;
import app.handlers.ItemClickListener;
import app.menu.ToolbarMode;

import com.prirenia.members.R;
import com.prirenia.members.sharedobjects.MultiCallback;


import in.srain.cube.views.ptr.PtrFrameLayout;

import quanenix.SdmCallbackHolder;

public class ArticleListFragment extends BaseFragment {

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public ToolbarMode getTopBarStyle() {
        return null;
    }

    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    public ArticleListPresenter2 controller;

    /**
     * Read once in onViewCreated and copied into both the presenter and the MultiCallback, so
     * assigning it after the view exists does not reach them.
     */
    public ArticleSource source;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_article_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments is dereferenced without a check, so the fragment must be created with an
        // arguments Bundle. A missing key only yields a null category.
        String category = getArguments().getString("article_category_name");
        PtrListBinding binding = (PtrListBinding) androidx.databinding.DataBindingUtil.bind(getView());
        FragmentActivity activity = getActivity();
        ArticleSource source = this.source;
        PtrFrameLayout refreshLayout = binding.refreshLayout;
        ArticleListPresenter2 controller = new ArticleListPresenter2(activity, refreshLayout, this);
        controller.context = activity;
        controller.binding = binding;
        LayoutInflater li = LayoutInflater.from(activity);
        controller.category = category;
        controller.repository = source;
        // All presenter fields are assigned before showArticles runs, so the first load uses the
        // chosen category and source.
        controller.showArticles();
        ListView listView = binding.listView;
        controller.bindScrollListener(listView);
        // Item clicks go to an ItemClickListener built on the same presenter and activity that the
        // scroll listener uses.
        listView.setOnItemClickListener(new ItemClickListener(controller, activity, 0));
        var chain = new SdmCallbackHolder(21).setupRefreshFrame(ArticleListPresenter2.class, binding.refreshLayout);
        chain.then(new MultiCallback(source, 20));
        // Stored only at the end, so the field stays null until the whole setup above has run.
        this.controller = controller;
    }

}
