package app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.drawer.MenuItem;
import app.fragments.BrowserFragment;
import app.fragments.ServiceMainFragment;
import app.fragments.HomeMainFragment;
import app.fragments.MypageTermsFragment;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuClickHandlerTest {
    @Rule
    public final TestApp.Server backend = new TestApp.Server();

    @Test
    public void theTabBarSwitchesTabsAndTheDrawerOpensTheFaq() throws Exception {
        MainActivity activity = TestApp.launchHome();
        TestApp.touchText(activity.layoutBinding.getRoot(), "Services");
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof ServiceMainFragment));
        // The indicator, a fifth of the bar wide, slides under the chosen tab.
        View services = activity.layoutBinding.contentBinding.row4, indicator = activity.layoutBinding.contentBinding.divider;
        assertEquals(activity.layoutBinding.contentBinding.getRoot().getWidth() / 5, indicator.getWidth());
        assertTrue(TestApp.idleUntil(() -> indicator.getX() == services.getLeft()));
        assertTrue(activity.layoutBinding.contentBinding.icon4.isSelected());
        assertFalse(activity.layoutBinding.contentBinding.icon1.isSelected());

        assertEquals(Arrays.asList(MenuItem.LOGIN, MenuItem.SIGN_UP, MenuItem.INFORMATION_INFO,
                MenuItem.INFORMATION_NEW, MenuItem.SMART_SHOPPING, MenuItem.SETTING, MenuItem.FAQ,
                MenuItem.CONTACT, MenuItem.ABOUT), TestApp.drawerRows(activity));
        TestApp.tapDrawerRow(activity, MenuItem.FAQ);
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof BrowserFragment));
        assertEquals("https://my.retailer.example/app/info/faq/", TestApp.browserUrl(activity));

        activity.layoutBinding.contentBinding.row2.performClick();
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof HomeMainFragment));
    }

    @Test
    public void aTappedRowClosesTheDrawerGroupsStayOpenAndLogoutSaysSo() throws Exception {
        MainActivity activity = TestApp.signedInHome("member01", "Passw0rd1");
        TestApp.tapDrawerChild(activity, MenuItem.ABOUT, MenuItem.TERMS);
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof MypageTermsFragment));
        // The drawer slides shut over the frames that draw it (computeScroll; nothing draws here).
        assertTrue(TestApp.idleUntil(() -> {
            activity.drawerLayout.computeScroll();
            return !activity.drawerLayout.isDrawerOpen(GravityCompat.START);
        }));

        TestApp.tapDrawerRow(activity, MenuItem.LOGOUT);
        assertTrue(TestApp.idleUntil(() -> TestApp.shownTexts(activity.binding.getRoot()).contains("You have been logged out.")));
    }

    @Test
    public void aMemberOpensTheFaqAfterTheSessionCheck() throws Exception {
        TestApp.signedIn("member01", "Passw0rd1");
        MainActivity activity = TestApp.launchHome();
        assertTrue(TestApp.idleUntil(() -> TestApp.drawerRows(activity).contains(MenuItem.LOGOUT)));
        TestApp.tapDrawerRow(activity, MenuItem.FAQ);
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof BrowserFragment));
        assertEquals("https://my.retailer.example/app/info/faq/", TestApp.browserUrl(activity));
    }

    /** A type-01 member has no status icon: the drawer still shows the member's name. */
    @Test
    public void theDrawerShowsATypeOneMembersName() throws Exception {
        MainActivity activity = TestApp.signedInHome("member01", "Passw0rd1");
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        assertTrue(TestApp.idleUntil(() -> TestApp.shownTexts(activity.binding.getRoot()).contains("山田 太郎")));
    }
}
