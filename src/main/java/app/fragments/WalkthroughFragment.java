/*
 * Reports screen views for the walkthrough pages when they are created. Two static maps keyed by
 * page class drive this. screenTitles supplies a string resource, which onCreate resolves and
 * dispatches through Analytics. walkthroughInfos supplies a pair of resource ids for
 * ReproFacade.trackScreen. The two lookups are independent, so a class present in only one map
 * would trigger only that report; all five pages are registered in both maps.
 */
package app.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.callbacks.Analytics;
import app.callbacks.IntPair;
import app.callbacks.ReproFacade;
import app.handlers.TutorialController;
import com.prirenia.members.R;
import com.prirenia.members.sharedobjects.UserDataUpdater;

public class WalkthroughFragment extends Fragment {
    public static final java.util.HashMap screenTitles = new java.util.HashMap();
    /**
     * Each IntPair holds the view-name id first and the title id second. Both are passed to
     * trackScreen exactly as stored, not resolved to strings.
     */
    public static final java.util.HashMap walkthroughInfos = new java.util.HashMap();

    public TutorialController walkthroughHelper;

    static {
        screenTitles.put(TutorialCouponFragment.class, R.string.screen_walkthrough_coupons);
        screenTitles.put(TutorialPointFragment.class, R.string.screen_walkthrough_points);
        screenTitles.put(TutorialCoinFragment.class, R.string.screen_walkthrough_coins);
        screenTitles.put(TutorialShopFragment.class, R.string.screen_walkthrough_net_shop);
        screenTitles.put(TutorialTermsFragment.class, R.string.screen_walkthrough_terms_of_use);

        walkthroughInfos.put(TutorialCouponFragment.class,
                new IntPair(R.string.view_name_walkthrough_coupons, R.string.title_walkthrough_coupons));
        walkthroughInfos.put(
                TutorialPointFragment.class,
                new IntPair(R.string.view_name_walkthrough_points, R.string.title_walkthrough_points));
        walkthroughInfos.put(
                TutorialCoinFragment.class,
                new IntPair(R.string.view_name_walkthrough_coins, R.string.title_walkthrough_coins));
        walkthroughInfos.put(
                TutorialShopFragment.class,
                new IntPair(R.string.view_name_walkthrough_net_shop, R.string.title_walkthrough_net_shop));
        walkthroughInfos.put(
                TutorialTermsFragment.class,
                new IntPair(R.string.view_name_walkthrough_terms_of_use, R.string.title_walkthrough_terms_of_use));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookup uses the exact runtime class, so only the five registered page classes report
        // anything; any other subclass reports nothing.
        Class<?> key = getClass();
        java.util.HashMap titles = screenTitles;
        if (titles.get(key) != null) {
            String str = getString(((Integer) titles.get(key)).intValue());
            FragmentActivity activity = getActivity();
            Analytics.dispatch(Analytics.createEvent(activity.getApplication(), new UserDataUpdater(activity, str)));
        }
        java.util.HashMap infos = walkthroughInfos;
        if (infos.containsKey(key)) {
            IntPair intPair = (IntPair) infos.get(key);
            ReproFacade.trackScreen(intPair.first, intPair.second);
        }
    }
}
