/*
 * Sends a screen-view analytics event when a smart-shopping tutorial page is created. onCreate
 * looks up the page by its exact runtime class in tutorialPages. When the class is found, the
 * screen-name string is resolved and dispatched through Analytics with a UserDataUpdater; a class
 * missing from the map sends nothing.
 */
package app.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.callbacks.Analytics;
import app.handlers.ShoppingTutorialPresenter;
import com.prirenia.members.R;
import com.prirenia.members.sharedobjects.UserDataUpdater;

public class TutorialFragment extends Fragment {
    /**
     * Maps page classes to string resource ids. The lookup uses getClass, so subclasses of these
     * pages do not match.
     */
    public static final java.util.HashMap tutorialPages = new java.util.HashMap();

    public ShoppingTutorialPresenter tutorialHelper;

    static {
        tutorialPages.put(SmartShoppingFirstFragment.class, R.string.screen_smart_shopping_tutorial_first);
        tutorialPages.put(SmartShoppingTutorialSecondFragment.class, R.string.screen_smart_shopping_tutorial_second);
        tutorialPages.put(ShoppingTutorialThirdFragment.class, R.string.screen_smart_shopping_tutorial_third);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<?> key = getClass();
        java.util.HashMap pages = tutorialPages;
        if (pages.get(key) != null) {
            String str = getString(((Integer) pages.get(key)).intValue());
            FragmentActivity activity = getActivity();
            Analytics.dispatch(Analytics.createEvent(activity.getApplication(), new UserDataUpdater(activity, str)));
        }
    }
}
