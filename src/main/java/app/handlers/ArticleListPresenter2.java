/*
 * Fills a pull-to-refresh list with the articles cached for one category. The first fill builds
 * and attaches an adapter, and later fills reuse it. A category with no cached list gets the
 * empty-text view instead.
 */
package app.handlers;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;

import app.callbacks.Analytics;
import app.databinding.PtrListBinding;
import app.fragments.ArticleSource;

import com.prirenia.members.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public final class ArticleListPresenter2 extends PullRefreshPresenter2 {
   public PtrListBinding binding;
   public ArticleSource repository;
   public String category;
   public MultiTypeListAdapter adapter;
   public Context context;
   public EnableViewRunnable listener;
   public Handler handler;

   /**
    * The repository must be an ArticleTabsFragment, or the cast throws ClassCastException. A
    * category with no entry in its categoryContents map leaves the list empty and shows emptyText.
    */
   public final void showArticles() {
      String category = this.category;
      List articles = (List) ((ArticleTabsFragment) this.repository).categoryContents.get(category);
      PtrListBinding binding = this.binding;
      if (articles == null) {
         binding.listView.setEmptyView(binding.emptyText);
      } else {
         // The adapter gets this copy, not the map's own list.
         ArrayList items = new ArrayList<>(articles);
         MultiTypeListAdapter adapter = this.adapter;
         // The first call creates and attaches the adapter. Each later call clears and refills the
         // same adapter, so the ListView keeps one adapter.
         if (adapter != null) {
            adapter.clear();
            this.adapter.addAll(items);
            this.adapter.notifyDataSetChanged();
         } else {
            Context context = this.context;
            adapter = new MultiTypeListAdapter(context, R.layout.item_article, items, 0);
            adapter.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
            this.adapter = adapter;
            binding.listView.setAdapter(adapter);
         }

         // Logged on every fill that finds articles, not only the first.
         Analytics.logScreenWithRes(R.string.category_interaction, R.string.interaction_scrolled, R.string.scrolled_article_category);
      }
   }

   public ArticleListPresenter2(Context context, PtrFrameLayout layout, FragmentCallback screenContext) {
      super(context, layout, screenContext);
   }
}
