/*
 * Supplies fragments for two tutorial pagers, picked by kind. Kind 0 has one page per TutorialPage
 * constant and builds each from ShoppingTutorialPresenter.tabsByPosition. Any other kind sizes
 * itself from the TutorialController's current step and builds pages from
 * TutorialController.stepMap. Each created fragment gets the presenter as its helper before it is
 * returned.
 */
package app.handlers;

import app.logging.AppLogger;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.fragments.TutorialFragment;
import app.fragments.WalkthroughFragment;

import java.util.ArrayList;
import java.util.Arrays;

public final class ShoppingTabPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Also decides how presenter is cast, so a presenter of the other type fails with
     * ClassCastException.
     */
    public final int kind;
    public final PullRefreshPresenter2 presenter;

    public ShoppingTabPagerAdapter(PullRefreshPresenter2 pullRefreshPresenter, FragmentManager manager, int i) {
        super(manager);
        this.kind = i;
        this.presenter = pullRefreshPresenter;
    }

    @Override // androidx.fragment.app.FragmentStatePagerAdapter
    public final int getCount() {
        switch (this.kind) {
            case 0:
                ((ShoppingTutorialPresenter) this.presenter).getClass();
                // Equals TutorialPage.values().length. getItem looks each position up in
                // tabsByPosition, so every position below this count needs an entry there.
                return new ArrayList(Arrays.asList(TutorialPage.values())).size();
            default:
                TutorialController tutorialController = (TutorialController) this.presenter;
                int ordinal = tutorialController.step.ordinal();
                // Step ordinal 0 shows every CheckChangeListener page, ordinal 1 shows all of them
                // except TERMS, and any other step shows none. With five constants, that is 5, 4
                // or 0 pages.
                if (ordinal == 0) {
                    return CheckChangeListener.values().length;
                }
                if (ordinal != 1) {
                    return 0;
                }
                ArrayList arrayList = new ArrayList(Arrays.asList(CheckChangeListener.values()));
                arrayList.remove(CheckChangeListener.TERMS);
                return arrayList.size();
        }
    }

    @Override // androidx.fragment.app.FragmentStatePagerAdapter
    public final Fragment getItem(int i) {
        switch (this.kind) {
            case 0:
                AppLogger.d(new Object[]{Integer.valueOf(i)});
                // Positions map through the static table, so position 1 gives TutorialPage.SECOND.
                Fragment fragment = ((TutorialPage) ShoppingTutorialPresenter.tabsByPosition.get(i)).createFragment();
                ((TutorialFragment) fragment).tutorialHelper = (ShoppingTutorialPresenter) this.presenter;
                return fragment;
            default:
                AppLogger.d(new Object[]{Integer.valueOf(i)});
                // In step ordinal 1 the count is 4 rather than 5, so stepMap is read only for
                // positions 0 to 3.
                Fragment fragment2 = ((CheckChangeListener) TutorialController.stepMap.get(i)).createFragment();
                ((WalkthroughFragment) fragment2).walkthroughHelper = (TutorialController) this.presenter;
                return fragment2;
        }
    }
}
