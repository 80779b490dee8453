/*
 * Turns the member's top contents into article category tabs. loadCategories keeps items whose
 * display division is "3" or "7" and derives the distinct categories in first-seen order. It
 * groups the kept items per category into categoryContents, then hands the new category list to
 * the mode 0 ArticlePagerAdapter, rebuilds the tab strip and reselects the category that was
 * showing. The position used for that reselection is written by PageChangeListener as the pager
 * moves, and CATEGORY_NAMES supplies the tab labels the adapter shows.
 */
package app.handlers;

import android.content.Context;
import android.text.TextUtils;

import app.databinding.TabPagerBinding;
import app.fragments.ArticleListFragment;
import app.fragments.ArticleSource;
import app.util.MemberHelper;

import com.prirenia.members.R;
import com.prirenia.members.models.common.TopContentsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ArticleTabsFragment extends PullRefreshPresenter2 implements ArticleSource {
    /**
     * Filled once in the static block with the codes "01" through "10", each mapped to its label
     * resource.
     */
    public static final java.util.HashMap CATEGORY_NAMES;
    public ArticlePagerAdapter adapter;
    public TabPagerBinding binding;
    public ArrayList categories;
    public HashMap categoryContents;
    public Context context;
    public int position;
    public ArrayList topContents;

    static {
        java.util.HashMap names = new java.util.HashMap();
        CATEGORY_NAMES = names;
        names.put("01", Integer.valueOf(R.string.article_category_01));
        names.put("02", Integer.valueOf(R.string.article_category_02));
        names.put("03", Integer.valueOf(R.string.article_category_03));
        names.put("04", Integer.valueOf(R.string.article_category_04));
        names.put("05", Integer.valueOf(R.string.article_category_05));
        names.put("06", Integer.valueOf(R.string.article_category_06));
        names.put("07", Integer.valueOf(R.string.article_category_07));
        names.put("08", Integer.valueOf(R.string.article_category_08));
        names.put("09", Integer.valueOf(R.string.article_category_09));
        names.put("10", Integer.valueOf(R.string.article_category_10));
    }

    public final void loadCategories() {
        List arrayList;
        // A null list is treated as empty, which leaves categories and categoryContents empty too.
        List<TopContentsModel> topContentsList = MemberHelper.getTopContentsList();
        if (topContentsList != null) {
            arrayList = topContentsList;
        } else {
            arrayList = new ArrayList();
        }
        // topContents is cleared and refilled in place rather than replaced, so it must already
        // exist before this call.
        this.topContents.clear();
        for (TopContentsModel topContentsModel : (List<TopContentsModel>) arrayList) {
            if (TextUtils.equals(topContentsModel.getDispDiv(), "3") || TextUtils.equals(topContentsModel.getDispDiv(), "7")) {
                this.topContents.add(topContentsModel);
            }
        }
        this.categories = new ArrayList();
        Iterator it = this.topContents.iterator();
        while (it.hasNext()) {
            String category = ((TopContentsModel) it.next()).getCategory();
            // Null categories are skipped and duplicates keep their first place, so items in
            // categories "02", "01", "02" give the tabs ["02", "01"].
            if (category != null && !this.categories.contains(category)) {
                this.categories.add(category);
            }
        }
        this.categoryContents = new HashMap();
        Iterator it2 = this.categories.iterator();
        while (it2.hasNext()) {
            String str = (String) it2.next();
            ArrayList arrayList2 = new ArrayList();
            Iterator it3 = this.topContents.iterator();
            while (it3.hasNext()) {
                TopContentsModel topContentsModel2 = (TopContentsModel) it3.next();
                String category2 = topContentsModel2.getCategory();
                // Each group keeps its items in topContents order.
                if (category2 != null && str.equals(category2)) {
                    arrayList2.add(topContentsModel2);
                }
            }
            this.categoryContents.put(str, arrayList2);
        }
        ArticlePagerAdapter articlePagerAdapter = this.adapter;
        int i = this.position;
        // getItem builds a fresh, unattached fragment here only to read the category name at the
        // current position under the old list, so this must run before items is replaced.
        String string = ((ArticleListFragment) articlePagerAdapter.getItem(i)).getArguments().getString("article_category_name");
        ArticlePagerAdapter articlePagerAdapter2 = this.adapter;
        ArrayList arrayList3 = this.categories;
        articlePagerAdapter2.items = arrayList3;
        articlePagerAdapter2.notifyDataSetChanged();
        // The tab strip is rebound so its tabs match the new page count and titles.
        this.binding.tabLayout.setViewPager(this.binding.viewPager);
        // For example, if "03" was showing and the new list is ["01", "03"], tab 1 is clicked; if
        // "03" is gone the first tab is clicked, and with no categories nothing is selected.
        int iIndexOf = this.categories.indexOf(string);
        if (iIndexOf == -1) {
            if (!this.categories.isEmpty()) {
                this.binding.tabLayout.getTabAt(0).performClick();
            }
        } else {
            this.binding.tabLayout.getTabAt(iIndexOf).performClick();
        }
    }
}
