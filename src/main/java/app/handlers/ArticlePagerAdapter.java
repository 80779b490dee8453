/*
 * Feeds a ViewPager with fragments in one of two modes fixed by the constructor, and every
 * override switches on mode. In mode 0 the pages are article category codes held in items, data
 * holds the owning ArticleTabsFragment, and each page is an ArticleListFragment told its category
 * and index. In mode 1 data is a two-entry list of string resource ids, items is the activity used
 * to resolve titles, and the pages are the news and info lists. Both modes record each
 * instantiated fragment by position in cache through weak references and drop the entry in
 * destroyItem. Mode 0 walks those entries in notifyDataSetChanged to point live pages at a
 * replaced category list.
 */
package app.handlers;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.fragments.ArticleListFragment;
import app.fragments.InformationInfoListFragment;
import app.fragments.InformationNewsListFragment;

import com.prirenia.members.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ArticlePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    /**
     * 0 selects the category tabs and 1 the information tabs; the casts of items and data in each
     * method depend on it matching the constructor that set it.
     */
    public final int mode;
    /**
     * This field is not final because ArticleTabsFragment.loadCategories swaps in a new category
     * list and then calls notifyDataSetChanged().
     */
    public Object items;
    /**
     * An ArticleTabsFragment in mode 0, a list of string resource ids in mode 1.
     */
    public final Object data;
    /**
     * Maps page position to a WeakReference of the fragment shown there; sized 10 for category
     * tabs and 2 for the fixed pair of information tabs.
     */
    public final androidx.collection.SparseArrayCompat cache;

    public ArticlePagerAdapter(ArticleTabsFragment articleTabsFragment, androidx.fragment.app.FragmentManager fragmentManager, ArrayList arrayList) {
        super(fragmentManager);
        this.mode = 0;
        this.data = articleTabsFragment;
        this.items = arrayList;
        this.cache = new androidx.collection.SparseArrayCompat(10);
    }

    public ArticlePagerAdapter(androidx.fragment.app.FragmentManager fragmentManager, FragmentActivity fragmentActivity) {
        super(fragmentManager);
        this.mode = 1;
        // Order matters: getItem turns the id at index 0 into the news list and the id at index 1
        // into the info list.
        this.data = Arrays.asList(Integer.valueOf(R.string.information_tab_new), Integer.valueOf(R.string.information_tab_info));
        this.items = fragmentActivity;
        this.cache = new androidx.collection.SparseArrayCompat(2);
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        switch (this.mode) {
            case 0:
                // Removing the entry keeps cache limited to positions that currently have a page.
                this.cache.remove(i);
                super.destroyItem(viewGroup, i, obj);
                break;
            default:
                this.cache.remove(i);
                super.destroyItem(viewGroup, i, obj);
                break;
        }
    }

    @Override
    public final int getCount() {
        switch (this.mode) {
            case 0:
                // An empty category list yields a pager with no pages.
                return ((ArrayList) this.items).size();
            default:
                return ((List) this.data).size();
        }
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        switch (this.mode) {
            case 0:
                String str = (String) ((ArrayList) this.items).get(i);
                // A code found in CATEGORY_NAMES shows its localized label, so "03" shows the
                // article_category_03 text; any other code, such as "11", is shown as it is.
                Integer num = (Integer) ArticleTabsFragment.CATEGORY_NAMES.get(str);
                return num != null ? ((ArticleTabsFragment) this.data).context.getString(num.intValue()) : str;
            default:
                return ((Context) this.items).getString(((Integer) ((List) this.data).get(i)).intValue());
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        switch (this.mode) {
            case 0:
                // The base class reuses a fragment the FragmentManager already holds for this
                // position and calls getItem only when there is none, so the cached fragment may
                // predate the current list.
                Object fragment = super.instantiateItem(viewGroup, i);
                // Fragments are cached by position through weak references, so the cache never
                // keeps them alive. notifyDataSetChanged() walks these entries.
                this.cache.put(i, new WeakReference<>((Fragment) fragment));
                return fragment;
            default:
                Object fragment2 = super.instantiateItem(viewGroup, i);
                this.cache.put(i, new WeakReference<>((Fragment) fragment2));
                return fragment2;
        }
    }

    @Override
    public void notifyDataSetChanged() {
        switch (this.mode) {
            case 0:
                // Because getItemPosition is not overridden, the base pager keeps existing
                // fragments where they are, so each live fragment is re-pointed here at the
                // category now at its stored index. If the list shrank past that index, for
                // example index 2 with two categories, the fragment keeps its old category.
                for (int i = 0; i < this.cache.size(); i++) {
                    int iE = this.cache.keyAt(i);
                    WeakReference weakReference = (WeakReference) this.cache.get(iE, null);
                    ArticleListFragment articleListFragmentCast = (ArticleListFragment) (weakReference != null ? (Fragment) weakReference.get() : null);
                    if (articleListFragmentCast != null) {
                        int i2 = articleListFragmentCast.getArguments().getInt("article_index");
                        if (((ArrayList) this.items).size() > i2) {
                            String str = (String) ((ArrayList) this.items).get(i2);
                            UcsCredential.logDebug(new Object[]{str});
                            ArticleListPresenter2 articleListPresenter2 = articleListFragmentCast.controller;
                            if (articleListPresenter2 != null) {
                                articleListPresenter2.category = str;
                                articleListPresenter2.showArticles();
                            }
                        }
                    }
                }
                // The base refresh runs after the rebinding so the pager recounts its pages
                // against the new list.
                super.notifyDataSetChanged();
                break;
            default:
                super.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public final Fragment getItem(int i) {
        switch (this.mode) {
            case 0:
                String str = (String) ((ArrayList) this.items).get(i);
                ArticleTabsFragment articleTabsFragment = (ArticleTabsFragment) this.data;
                Bundle bundle = new Bundle();
                bundle.putString("article_category_name", str);
                // notifyDataSetChanged() reads the index back to rebind the fragment. loadCategories reads the name
                // to keep the same tab selected.
                bundle.putInt("article_index", i);
                ArticleListFragment articleListFragment = new ArticleListFragment();
                articleListFragment.setArguments(bundle);
                // The tabs fragment is handed to the page as its ArticleSource.
                articleListFragment.source = articleTabsFragment;
                return articleListFragment;
            default:
                int iIntValue = ((Integer) ((List) this.data).get(i)).intValue();
                // The resource id at this position is compared with both list entries to pick the
                // fragment type, so position 0 gives the news list and position 1 the info list.
                if (iIntValue == ((Integer) ((List) this.data).get(0)).intValue()) {
                    return new InformationNewsListFragment();
                }
                if (iIntValue == ((Integer) ((List) this.data).get(1)).intValue()) {
                    return new InformationInfoListFragment();
                }
                return null;
        }
    }
}
