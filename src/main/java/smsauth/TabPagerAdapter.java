/*
 * Serves pages and tab titles from two public arrays that the owner assigns. The page count
 * follows the fragment array alone.
 */
package smsauth;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The pages of the SMS authentication screen (phone, PIN, result) and their tab titles.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    /**
     * Both arrays start empty, so the pager shows no pages until fragments is replaced.
     */
    public Fragment[] fragments = new Fragment[0];
    public String[] titles = new String[0];

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles may be shorter than fragments; positions past its end get a null title instead of
        // throwing.
        return position < titles.length ? titles[position] : null;
    }
}
