/*
 * Drives a three-page tutorial pager and records whether it was shown. tabsByPosition maps
 * positions 0 to 2 to TutorialPage values for the pager adapter. saveTutorialShown stores the flag
 * on the first UserInfoData row in Realm. onNextClicked either acts on the third page's next
 * button or moves the pager forward by one.
 */
package app.handlers;

import app.logging.AppLogger;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.TouchInterceptPagerBinding;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.models.common.UserInfoData;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import io.realm.Realm;

public final class ShoppingTutorialPresenter extends PullRefreshPresenter2 {
    /**
     * It is read-only after static init and shared by every adapter instance.
     */
    public static final Map tabsByPosition;
    public TouchInterceptPagerBinding binding;
    public SmartShoppingMode pager;
    public boolean tutorialShown;

    static {
        HashMap hashMap = new HashMap();
        hashMap.put(0, TutorialPage.FIRST);
        hashMap.put(1, TutorialPage.SECOND);
        hashMap.put(2, TutorialPage.THIRD);
        tabsByPosition = Collections.unmodifiableMap(hashMap);
    }

    public ShoppingTutorialPresenter(FragmentCallback fragmentCallback) {
        super(fragmentCallback);
    }

    /**
     * Opens the default Realm, sets the flag in one transaction and closes the instance. On
     * failure it closes first and rethrows, keeping any close error as suppressed.
     */
    public static void saveTutorialShown(boolean z) {
        AppLogger.d(new Object[0]);
        Realm realm = Realm.getDefaultInstance();
        try {
            UserInfoData userInfoData = (UserInfoData) realm.where(UserInfoData.class).findFirst();
            realm.beginTransaction();
            userInfoData.setShoppingTutorialShown(z);
            realm.commitTransaction();
        } catch (Throwable th) {
            if (realm != null) {
                try {
                    realm.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        realm.close();
    }

    public final void onNextClicked(View view) {
        // A null view skips the special cases and pages forward.
        if (view != null) {
            // The pager mode decides what the third page's next button does. Ordinal 0 opens the
            // select dialog and ordinal 1 goes back in the current MainActivity, and both return
            // without paging.
            int ordinal = this.pager.ordinal();
            if (ordinal == 0) {
                if (view.getId() == R.id.next_button_third) {
                    SmartShoppingHandler.showSelectDialog();
                    return;
                }
            } else if (ordinal == 1 && view.getId() == R.id.next_button_third) {
                ((MainActivity) (AppCompatActivity) MembersApplication.instance.scheduler.currentActivity).onBackPressed();
                return;
            }
        }
        // The touch-intercept view is shown before the smooth scroll starts.
        this.binding.touchIntercept.setVisibility(View.VISIBLE);
        // From item 1 this asks for item 2. ViewPager clamps a position past the end to the last
        // page.
        int nextItem = this.binding.viewPager.getCurrentItem() + 1;
        this.binding.viewPager.setCurrentItem(nextItem, true);
    }
}
