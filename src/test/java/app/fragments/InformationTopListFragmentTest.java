package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import backend.BackendServer;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;

import app.drawer.MenuItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** News and notices from the drawer; an opened news item is read (on the server, or for a guest on the device). */
@RunWith(RobolectricTestRunner.class)
public class InformationTopListFragmentTest {

    private BackendServer server;

    @After
    public void stop() {
        TestApp.stop(server);
    }

    @Test
    public void memberOpensANewsItemAndItIsRead() throws Exception {
        server = TestApp.backend();
        // The first login's set-up steps were done on an earlier run, and the home's news popup
        // (shown when its news came first) is closed, so only the shop site opens from the list.
        MainActivity activity = TestApp.signedInHome("member01", "Passw0rd1");
        TestApp.tapDrawerRow(activity, MenuItem.INFORMATION_NEW);
        assertTrue(TestApp.idleUntil(() -> TestApp.shownTexts(activity.binding.getRoot()).contains("新商品のお知らせ")));
        assertTrue(TestApp.shownTexts(activity.binding.getRoot()).contains("ご購入ありがとうございました"));

        TestApp.tapListRow(activity.binding.getRoot(), "新商品のお知らせ");
        // The shop site opens with the member's session.
        assertTrue(TestApp.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        android.content.Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("/news/1", intent.getData().getQueryParameter("_ru"));
        assertTrue(TestApp.idleUntil(() -> server.isRead("member01", "N0001")));
        // Leaving the list fetches the counts again: the drawer's news badge counts the one left unread.
        activity.onBackPressed();
        assertTrue(TestApp.idleUntil(() -> TestApp.drawerRowTexts(activity, MenuItem.INFORMATION_NEW).contains("1")));
    }

    @Test
    public void newsAGuestOpenedShowsAsRead() throws Exception {
        server = TestApp.backend();
        TestApp.tutorialSeen();
        MainActivity activity = TestApp.launchHome();
        TestApp.tapDrawerRow(activity, MenuItem.INFORMATION_NEW);
        assertTrue(TestApp.idleUntil(() -> TestApp.shownTexts(activity.binding.getRoot()).contains("新商品のお知らせ")));
        int read = androidx.core.content.ContextCompat.getColor(activity, com.prirenia.members.R.color.black_alpha_54);
        assertNotEquals(read, titleColor(activity, "新商品のお知らせ"));

        TestApp.tapListRow(activity.binding.getRoot(), "新商品のお知らせ");
        // The read is stored on a background thread while the tap's list refresh waits on the main
        // looper: the looper runs (and the list is laid out again) only once the read is stored.
        for (int i = 0; i < 800 && !MembersApplication.instance.preferences.getNewNewsVisitedList().contains("N0001"); i++) {
            Thread.sleep(25);
        }
        assertTrue(TestApp.idleUntil(() -> titleColor(activity, "新商品のお知らせ") == read));
        // The list has no title: the toolbar's close part still says Close, and it closes the list.
        TestApp.tapText(TestApp.tabBar(activity).getRoot(), "Close");
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof HomeMainFragment));
    }

    @Test
    public void theHeadersNewsCountOpensTheNewsList() throws Exception {
        server = TestApp.memberBackend();
        MainActivity activity = TestApp.launchHome();
        assertTrue(TestApp.idleUntil(() -> TestApp.shownTexts(TestApp.tabBar(activity).getRoot()).contains("2")));
        // The news part says News before its count, apart from the Points square.
        assertEquals(java.util.List.of("Points", "News", "2"), TestApp.shownTexts(TestApp.tabBar(activity).titleBackLayout));
        TestApp.touchText(TestApp.tabBar(activity).getRoot(), "2");
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof InformationTopListFragment));
    }

    private static int titleColor(MainActivity activity, String title) {
        return ((android.widget.TextView) TestApp.viewWithText(activity.binding.getRoot(), title)).getCurrentTextColor();
    }
}
