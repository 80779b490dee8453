/*
 * Shows the article category screen as a ViewPager with a SmartTabLayout tab strip, with page data
 * and loading handled by an ArticleTabsFragment helper built by hand in onViewCreated. The helper
 * receives the binding, the activity and empty content containers. The adapter is then created
 * over the helper's categories list and attached to both the pager and the tab strip. Loading
 * starts at once through a LoadCallback, which is told whether the model named after
 * ArticleTabsFragment is already loaded.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.u_2;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import androidx.databinding.DataBindingUtil;

import app.api.StateListener;
import app.databinding.TabPagerBinding;
import app.handlers.ArticlePagerAdapter;
import app.handlers.ArticleTabsFragment;
import app.handlers.LoadCallback;
import app.handlers.PageChangeListener;
import app.menu.ToolbarMode;
import app.util.MemberHelper;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class ArticleListTopFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_article_list_top,
                container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bind is applied to the root that onCreateView already inflated, so
        // fragment_article_list_top must be a data-binding layout that matches TabPagerBinding.
        TabPagerBinding binding = (TabPagerBinding) DataBindingUtil.bind(this.getView());
        FragmentActivity activity = this.getActivity();
        FragmentManager fragmentManager = this.getChildFragmentManager();
        ArticleTabsFragment fragment = new ArticleTabsFragment();
        fragment.binding = binding;
        fragment.context = activity;
        fragment.topContents = new ArrayList<>();
        fragment.categoryContents = new HashMap<>();
        ArrayList pages = fragment.categories;
        // The adapter is also stored on the helper, so the helper can still reach it after this
        // method returns.
        ArticlePagerAdapter adapter = fragment.adapter = new ArticlePagerAdapter(fragment, fragmentManager, pages);
        binding.viewPager.setAdapter(adapter);
        ViewPager viewPager = binding.viewPager;
        SmartTabLayout tabLayout = binding.tabLayout;
        // setViewPager comes after setAdapter because the tab strip builds its tabs from the
        // pager's adapter.
        tabLayout.setViewPager(viewPager);
        // Page changes go to the helper through PageChangeListener, created with argument 0.
        tabLayout.setOnPageChangeListener(new PageChangeListener(fragment, 0));
        String simpleName = ArticleTabsFragment.class.getSimpleName();
        StateListener loader = new LoadCallback(fragment, 0);
        u_2 client = MembersApplication.instance.connectivity.getApis();
        // Both branches pass the same client; only the loaded flag differs, and it is the
        // isModelLoaded result for the helper's simple class name.
        if (MemberHelper.isModelLoaded(simpleName)) {
            loader.onStateChanged(client, true);
        } else {
            loader.onStateChanged(client, false);
        }
    }

    @Override
    public String getTitle() {
        return "カテゴリ一覧";
    }

    @Override
    public ToolbarMode getTopBarStyle() {
        return ToolbarMode.VISIBLE_TITLE_TAB_CROSS_BUTTON;
    }
}
