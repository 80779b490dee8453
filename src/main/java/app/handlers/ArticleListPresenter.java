/*
 * Shows one category's articles in a two-column grid and routes taps on them. The constructor
 * fills the list through refreshItems and then installs a GridLayoutManager whose span sizes come
 * from a CategorySpanLookup given the same category name and cache. refreshItems reads the
 * category's list from the HomePresenter's contentsByCategory map and either refills the existing
 * TopContentsAdapter or creates one. The adapter's listener is this presenter, and openContent
 * logs an open event and then dispatches on the link's URL class.
 */
package app.handlers;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mypage.TopContentsAdapter;
import app.callbacks.Analytics;
import app.callbacks.ScreenName;
import app.callbacks.UrlUtils;
import app.databinding.ListRefreshBinding3;
import app.fragments.BrowserFragment;
import app.fragments.HomeContract;
import app.fragments.ViewEnabler;
import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.models.common.TopContentsModel;
import com.prirenia.members.sharedobjects.MultiCallback;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

    public final class ArticleListPresenter extends PullRefreshPresenter2 {
    public final CategorySpanLookup scrollTracker;
    public String categoryName;
    /**
     * Must be a HomePresenter at runtime, because refreshItems casts it to read
     * contentsByCategory.
     */
    public HomeContract categoryCache;
    /**
     * Null until the first refreshItems call, which creates it and attaches it to binding.list;
     * later calls reuse it.
     */
    public TopContentsAdapter listAdapter;
    public final ListRefreshBinding3 binding;
    public final Context context;
    public ArticleListPresenter(FragmentActivity context, FragmentCallback fragmentCallback, ListRefreshBinding3 binding, String categoryName, HomeContract categoryCache) {
        super(context, binding.refreshLayout, fragmentCallback);
        this.context = context;
        this.binding = binding;
        this.categoryName = categoryName;
        this.categoryCache = categoryCache;
        // Runs before the layout manager is set, so the adapter is attached to the list first.
        refreshItems();
        binding.refreshLayout.setEnabled(false);
        // Two spans per row; how many each item takes is decided by the lookup below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);

        CategorySpanLookup spanLookup = new CategorySpanLookup();
        spanLookup.groupKey = categoryName;
        spanLookup.dataSource = categoryCache;
        scrollTracker = spanLookup;
        gridLayoutManager.setSpanSizeLookup(scrollTracker);
        RecyclerView recyclerView = binding.list;


        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new ArticleItemDecoration(context));
    }
    /**
     * Reloads the list for categoryName. A missing or empty entry yields an empty list and shows
     * titleView; otherwise titleView stays hidden and a scroll interaction event is logged.
     */
    public final void refreshItems() {
        boolean useTopContents = false;
        binding.titleView.setVisibility(View.GONE);
        HomePresenter homePresenter = (HomePresenter) categoryCache;
        List list = (List) homePresenter.contentsByCategory.get(categoryName);


        List arrayList;

        if (list != null && list.size() != 0) {
            // Copied so that clearing the adapter's items never empties the list held in
            // contentsByCategory.
            arrayList = new ArrayList(list);
        } else {
            UcsCredential.logDebug(((String) (categoryName)));
            arrayList = new ArrayList<>();
            useTopContents = true;

        }
        if (listAdapter != null) {
            TopContentsAdapter currentAdapter = listAdapter;
            // Both edits hold the adapter's tag lock; the list is cleared and refilled in two
            // separate locked steps.
            synchronized (currentAdapter.tag) {
                currentAdapter.items.clear();
                currentAdapter.notifyDataSetChanged();
            }
            TopContentsAdapter topContentsAdapter = listAdapter;
            synchronized (topContentsAdapter.tag) {
                topContentsAdapter.items.addAll(arrayList);
                topContentsAdapter.notifyDataSetChanged();
            }
            listAdapter.notifyDataSetChanged();

        } else {
            // First call only: the new adapter owns the copied list, gets a fresh lock object and
            // reports taps back to this presenter.
            TopContentsAdapter topContentsAdapter = new TopContentsAdapter();
            topContentsAdapter.enabled = false;
            topContentsAdapter.tag = new Object();
            topContentsAdapter.items = arrayList;
            topContentsAdapter.listener = this;
            listAdapter = topContentsAdapter;
            binding.list.setAdapter(listAdapter);
        }

        if (useTopContents) {
            binding.titleView.setVisibility(View.VISIBLE);
        } else {
            Analytics.logScreenWithRes(R.string.category_interaction, R.string.interaction_scrolled, R.string.scrolled_article_category);
        }

    }

    /**
     * Called for a tapped item. An open_article event carrying the item's contentsNo is sent
     * first, then the URL class decides where the link opens.
     */
    public final void openContent(TopContentsModel topContentsModel, View view) {

        ScreenName screenName = ScreenName.fromString(topContentsModel.getLinkUrl());

        Analytics.dispatch(Analytics.createEvent(MembersApplication.instance, new com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2(R.string.open_article, screenName, Collections.singletonMap("contentsNo", topContentsModel.getContentsNo()))));
        // classifyUrl is 1-based, so subtracting one maps its result to 0 to 3; e.g. a result of 3
        // gives type 2 and opens the link through openUri. Any other value leaves the tap with
        // only the analytics event.
        int type = UrlUtils.classifyUrl(topContentsModel.getLinkUrl()) - 1;
        if (type == 0) {

            // Type 0 opens the link in an in-app browser fragment titled with the item text.
            BrowserFragment instance = BrowserFragment.newInstanceWithUuid(topContentsModel.getText(), topContentsModel.getLinkUrl(), topContentsModel.getSnsConnectUrl(), screenName);


            handleResult(instance);
        } else if (type == 1) {
            app.util.UrlUtils.openUrl(context, topContentsModel.getLinkUrl(), new MultiCallback(this, 27), new ViewEnabler(6, view));
        } else if (type == 2) {

            openUri(Uri.parse(topContentsModel.getLinkUrl()));
        } else if (type == 3) {
            UcsCredential.logDebug(((String) (topContentsModel.getLinkUrl())));
        }
    }
}
