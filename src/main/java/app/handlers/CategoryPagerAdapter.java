/*
 * Pager adapter that builds one HomeArticleListFragment per category, passing the category id and
 * index as arguments. It wires the owning HomePresenter into each fragment and, when present, its
 * presenter and scroll tracker. Live fragments are tracked by position through weak references,
 * added in instantiateItem and removed in destroyItem. When the data set changes, each tracked
 * fragment re-reads the category at its stored index and refreshes before the base class is
 * notified.
 */
package app.handlers;

import app.logging.AppLogger;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.fragments.HomeArticleListFragment;

import com.prirenia.members.models.common.CategoryModel;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class CategoryPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter
{
    /**
     * Maps position to a WeakReference so tracking never keeps a destroyed fragment alive; 20 is
     * only the initial capacity.
     */
    public final androidx.collection.SparseArrayCompat fragmentRefs;
    public final HomePresenter owner;
    /**
     * Drives getCount, getItem and the refresh in notifyDataSetChanged. Page titles come from
     * owner.categoryList instead, so both lists must agree by index.
     */
    public ArrayList categories;
    
    public CategoryPagerAdapter(final HomePresenter owner, final androidx.fragment.app.FragmentManager fragmentManager, final ArrayList categories) {
        super(fragmentManager);
        this.owner = owner;
        this.categories = categories;
        this.fragmentRefs = new androidx.collection.SparseArrayCompat(20);
    }
    
    @Override
    public final void destroyItem(final ViewGroup viewGroup, final int position, final Object object) {
        this.fragmentRefs.remove(position);
        super.destroyItem(viewGroup, position, object);
    }
    
    @Override
    public final int getCount() {
        return this.categories.size();
    }
    
    @Override
    public final Fragment getItem(final int index) {
        final CategoryModel model = (CategoryModel) this.categories.get(index);
        final String categoryId = model.getCategoryId();
        final int defaultFlag = HomeArticleListFragment.DEFAULT_FLAG;
        final Bundle bundle = new Bundle();
        bundle.putString("article_category_id", categoryId);
        bundle.putInt("article_index", index);
        final HomeArticleListFragment homeArticleListFragment = new HomeArticleListFragment();
        homeArticleListFragment.setArguments(bundle);
        final HomePresenter categoryCache = this.owner;
        homeArticleListFragment.factory = categoryCache;
        final ArticleListPresenter presenter = homeArticleListFragment.presenter;
        if (presenter != null) {
            presenter.categoryCache = categoryCache;
            final CategorySpanLookup scrollTracker = presenter.scrollTracker;
            if (scrollTracker != null) {
                scrollTracker.dataSource = categoryCache;
            }
        }
        return (Fragment)homeArticleListFragment;
    }
    
    @Override
    public final CharSequence getPageTitle(final int index) {
        final CategoryModel model = (CategoryModel) this.owner.categoryList.get(index);
        return model.getCategoryName();
    }
    
    @Override
    public final Object instantiateItem(final ViewGroup viewGroup, final int position) {
        // The base class may hand back an existing or restored fragment that getItem did not
        // create here, so the owner wiring is repeated and a weak reference is recorded for the
        // position. Items of any other type are returned untouched and untracked.
        final Object item = super.instantiateItem(viewGroup, position);
        if (item instanceof HomeArticleListFragment) {
            final HomeArticleListFragment homeArticleListFragment = (HomeArticleListFragment) item;
            final HomePresenter categoryCache = this.owner;
            homeArticleListFragment.factory = categoryCache;
            final ArticleListPresenter presenter = homeArticleListFragment.presenter;
            if (presenter != null) {
                presenter.categoryCache = categoryCache;
                final CategorySpanLookup scrollTracker = presenter.scrollTracker;
                if (scrollTracker != null) {
                    scrollTracker.dataSource = categoryCache;
                }
            }
            final WeakReference reference = new WeakReference<>((Fragment) item);
            this.fragmentRefs.put(position, reference);
        }
        return item;
    }
    
    @Override
    public final void notifyDataSetChanged() {
        // Each tracked fragment that is still alive uses its "article_index" argument to pick the
        // category from the current list. For example, if the list shrinks from 5 to 3, a fragment
        // at index 4 is skipped and keeps its old category; cleared references are skipped too.
        for (int i = 0; i < this.fragmentRefs.size(); ++i) {
            final androidx.collection.SparseArrayCompat fragmentRefs = this.fragmentRefs;
            final int key = fragmentRefs.keyAt(i);
            final Reference reference = (WeakReference) fragmentRefs.get(key, null);
            final HomeArticleListFragment homeArticleListFragment = (HomeArticleListFragment)((reference != null) ? reference.get() : null);
            if (homeArticleListFragment != null) {
                final int articleIndex = homeArticleListFragment.getArguments().getInt("article_index");
                if (this.categories.size() > articleIndex) {
                    final String categoryId = ((CategoryModel) this.categories.get(articleIndex)).getCategoryId();
                    AppLogger.logger.getClass();
                    UcsCredential.logDebug(categoryId);
                    final ArticleListPresenter presenter = homeArticleListFragment.presenter;
                    if (presenter != null) {
                        // The category id goes to both the presenter and its scroll tracker before
                        // refreshItems reloads the list.
                        presenter.categoryName = categoryId;
                        presenter.scrollTracker.groupKey = categoryId;
                        presenter.refreshItems();
                    }
                }
            }
        }
        // Called after the fragments are updated, so the pager then re-queries the count and
        // items.
        super.notifyDataSetChanged();
    }
}
