/*
 * Supplies the three coupon tabs, each a CouponListFragment that shares the presenter and reads
 * its index from the coupon_index argument. instantiateItem and destroyItem keep the
 * weak-reference cache in step with the pages the pager holds. notifyDataSetChanged uses that
 * cache to reapply each live page's filter before the pager refreshes.
 */
package app.handlers;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import androidx.collection.SparseArrayCompat;
import app.fragments.CouponListFragment;

import com.prirenia.members.R;

import java.lang.ref.WeakReference;

/**
 * Pager over a fixed three coupon pages; fragmentCache keeps a weak reference per position, so
 * notifyDataSetChanged() can reach live pages without holding them in memory.
 */
public final class CouponPagerAdapter extends FragmentPagerAdapter {
    public final CouponListPresenter presenter;
    public final int pageCount;
    public final SparseArrayCompat fragmentCache;

    public CouponPagerAdapter(CouponListPresenter presenter, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.presenter = presenter;
        // The count of three matches the three titled positions in getPageTitle.
        this.pageCount = 3;
        this.fragmentCache = new SparseArrayCompat(3);
    }

    @Override
    public final Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("coupon_index", position);
        CouponListFragment fragment = new CouponListFragment();
        fragment.setArguments(bundle);
        fragment.couponModel = presenter;
        return fragment;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // Drop the cache entry before delegating, so notifyDataSetChanged() never walks a page that has been released
        // here.
        fragmentCache.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public final int getCount() {
        return pageCount;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        if (position == 0) {
            return presenter.context.getString(R.string.coupon_tab_title_before);
        }
        if (position == 1) {
            return presenter.context.getString(R.string.coupon_tab_title_favorite);
        }
        if (position == 2) {
            return presenter.context.getString(R.string.coupon_tab_title_after);
        }
        return "";
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        WeakReference reference = new WeakReference(fragment);
        fragmentCache.put(position, reference);
        return fragment;
    }

    @Override
    public final void notifyDataSetChanged() {
        // refresh every coupon list page that is still alive
        for (int i = 0; i < fragmentCache.size(); i++) {
            int key = fragmentCache.keyAt(i);
            WeakReference weakReference = (WeakReference) fragmentCache.get(key, null);
            Fragment fragment = weakReference != null ? (Fragment) weakReference.get() : null;
            if (fragment instanceof CouponListFragment) {
                CouponListController controller = ((CouponListFragment) fragment).couponController;
                controller.applyFilter();
            }
        }
        super.notifyDataSetChanged();
    }
}
