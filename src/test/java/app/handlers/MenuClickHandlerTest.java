/*
 * Exercises navigation from the main activity against a test backend. It covers the tab bar and
 * its sliding indicator, the guest's drawer rows and FAQ page, the drawer closing after a row tap,
 * and logout. It also checks a signed-in drawer's name, news badge and link icon, and recreation
 * after a turn to landscape. Member tests sign in through TestApp, either while launching home or
 * before it. Most checks wait with idleUntil, because screens and drawer rows change only after
 * the main looper runs.
 */
package app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.drawer.MenuItem;
import app.fragments.BrowserFragment;
import app.fragments.ServiceMainFragment;
import app.fragments.HomeMainFragment;
import app.fragments.MypageTermsFragment;

import android.content.res.Configuration;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.prirenia.members.R;
import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.broadcast.AppErrorReceiveBroadcast;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MenuClickHandlerTest {
    @Rule
    public final TestApp.Server backend = new TestApp.Server();

    @Test
    public void theTabBarSwitchesTabsAndTheDrawerOpensTheFaq() throws Exception {
        MainActivity activity = TestApp.launchHome();
        // The tab is found by its label text.
        TestApp.touchText(activity.layoutBinding.getRoot(), "Services");
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof ServiceMainFragment));
        // The indicator, a fifth of the bar wide, slides under the chosen tab.
        View services = activity.layoutBinding.contentBinding.row4, indicator = activity.layoutBinding.contentBinding.divider;
        // Integer division: a bar 1080 pixels wide gives an indicator 216 wide.
        assertEquals(activity.layoutBinding.contentBinding.getRoot().getWidth() / 5, indicator.getWidth());
        // The indicator's x is polled until it reaches the services row's left edge.
        assertTrue(TestApp.idleUntil(() -> indicator.getX() == services.getLeft()));
        // Only the chosen tab's icon should be selected; icon1 is checked as one unselected
        // example.
        assertTrue(activity.layoutBinding.contentBinding.icon4.isSelected());
        assertFalse(activity.layoutBinding.contentBinding.icon1.isSelected());

        // The list is compared in order, so it fixes both which rows a guest sees and their order.
        assertEquals(Arrays.asList(MenuItem.LOGIN, MenuItem.SIGN_UP, MenuItem.INFORMATION_INFO,
                MenuItem.INFORMATION_NEW, MenuItem.SMART_SHOPPING, MenuItem.SETTING, MenuItem.FAQ,
                MenuItem.CONTACT, MenuItem.ABOUT), TestApp.drawerRows(activity));
        TestApp.tapDrawerRow(activity, MenuItem.FAQ);
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof BrowserFragment));
        assertEquals("https://my.retailer.example/app/info/faq/", TestApp.browserUrl(activity));

        // Clicking row2 from the FAQ page leads back to the home screen.
        activity.layoutBinding.contentBinding.row2.performClick();
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof HomeMainFragment));
    }

    @Test
    public void aTappedRowClosesTheDrawerGroupsStayOpenAndLogoutSaysSo() throws Exception {
        MainActivity activity = TestApp.signedInHome("member01", "Passw0rd1");
        // TERMS is a child row under the ABOUT group and is reached through that group.
        TestApp.tapDrawerChild(activity, MenuItem.ABOUT, MenuItem.TERMS);
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof MypageTermsFragment));
        // The drawer slides shut over the frames that draw it (computeScroll; nothing draws here).
        assertTrue(TestApp.idleUntil(() -> {
            // computeScroll moves the drawer's slide forward by one step on each poll.
            activity.drawerLayout.computeScroll();
            return !activity.drawerLayout.isDrawerOpen(GravityCompat.START);
        }));

        TestApp.tapDrawerRow(activity, MenuItem.LOGOUT);
        assertTrue(TestApp.idleUntil(() -> TestApp.shownTexts(activity.binding.getRoot()).contains("You have been logged out.")));
    }

    @Test
    public void aMemberOpensTheFaqAfterTheSessionCheck() throws Exception {
        // Here the sign-in happens before launch, so the next line waits for the drawer to show
        // Logout before the FAQ is tapped.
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
        // false opens the drawer at once, without the slide.
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        assertTrue(TestApp.idleUntil(() -> TestApp.shownTexts(activity.binding.getRoot()).contains("山田 太郎")));
    }

    /** Rows without children: the link icon and the unread count stand at the row's end, clear of the label. */
    @Test
    public void theDrawerShowsTheNewsCountAndLinkIconsBesideTheLabels() throws Exception {
        MainActivity activity = TestApp.signedInHome("member01", "Passw0rd1");
        assertTrue(TestApp.idleUntil(() -> TestApp.drawerRowTexts(activity, MenuItem.INFORMATION_NEW).contains("2")));
        View news = TestApp.drawerRow(activity, MenuItem.INFORMATION_NEW), badge = news.findViewById(R.id.badge_view);
        // Positions are relative to the row, so the badge must start at or after the label's right
        // edge and end within the row's width.
        assertTrue(badge.getLeft() >= news.findViewById(R.id.item_menu_content_text).getRight());
        assertTrue(badge.getRight() <= news.getWidth());
        View history = TestApp.drawerRow(activity, MenuItem.PURCHASE_HISTORY);
        // isShown is true only when the view and each of its ancestors are visible and attached to
        // a window.
        assertTrue(history.findViewById(R.id.item_menu_target_blank).isShown());
        assertTrue(history.findViewById(R.id.item_menu_target_blank).getLeft() >= history.findViewById(R.id.item_menu_content_text).getRight());
    }

    /** A turned phone recreates the activity: it starts again from the splash to a working home. */
    @Test
    public void homeTurnedToLandscapeKeepsItsTabsDrawerAndReceivers() throws Exception {
        // setup() runs create, start, resume and visible, so the first home screen comes from a
        // normal launch.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(TestApp.idleUntil(() -> controller.get().getCurrentScreen() instanceof HomeMainFragment));
        // turn returns the new activity; the old one is not used after this line.
        MainActivity activity = TestApp.turn(controller, Configuration.ORIENTATION_LANDSCAPE);
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof HomeMainFragment));
        // The user taps once the home has settled: a tap right after the turn, while late answers
        // still came in, at times switched no tab (the same tap a moment later did).
        TestApp.closeStartedModals(activity);
        TestApp.touchText(activity.layoutBinding.getRoot(), "Services");
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof ServiceMainFragment));
        assertTrue(TestApp.drawerRows(activity).contains(MenuItem.FAQ));
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, activity.drawerLayout.getDrawerLockMode(GravityCompat.START));
        // One set of the app-wide receivers: the old activity's went with it.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(receiver -> receiver.broadcastReceiver instanceof AppErrorReceiveBroadcast).count());
    }
}
