/*
 * Gives the news popup pager its pages: the pager asks getCount how many there are and getItem for
 * each one as it needs it, and each page is a new fragment built from the item at that position.
 */
package app.handlers;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.fragments.NewsNotificationFragment;

import java.util.ArrayList;

/**
 * Pages of the news popup: one NewsNotificationFragment per popup news item
 * ("news_notification_item"). A null list gives no pages.
 */
public final class InformationPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Read at every count and page request, so its size at that moment sets the page count.
     */
    public final ArrayList items;

    public InformationPagerAdapter(FragmentManager manager, ArrayList items) {
        super(manager);
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public final Fragment getItem(int position) {
        Bundle args = new Bundle();
        // Each item must be Serializable or this cast throws; the page reads its item back under
        // this key.
        args.putSerializable("news_notification_item", (java.io.Serializable) this.items.get(position));
        NewsNotificationFragment fragment = new NewsNotificationFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
