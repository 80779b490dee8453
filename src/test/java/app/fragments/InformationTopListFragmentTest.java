package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import backend.BackendServer;

import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;

import app.drawer.MenuItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 18: news and notices from the drawer, opened in the in-app browser and marked read. */
@RunWith(RobolectricTestRunner.class)
public class InformationTopListFragmentTest {

    private BackendServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void memberOpensANewsItemAndItIsRead() throws Exception {
        server = TestApp.backend();
        TestApp.tutorialSeen();
        TestApp.signedIn("member01", "Passw0rd1");
        MainActivity activity = TestApp.launchHome();
        TestApp.tapDrawerRow(activity, MenuItem.INFORMATION_NEW);
        assertTrue(TestApp.idleUntil(() -> TestApp.shownTexts(activity.binding.getRoot()).contains("新商品のお知らせ")));
        assertTrue(TestApp.shownTexts(activity.binding.getRoot()).contains("ご購入ありがとうございました"));

        TestApp.tapListRow(activity.binding.getRoot(), "新商品のお知らせ");
        android.content.Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://www.shop.example/news/1", intent.getDataString());
        assertTrue(TestApp.idleUntil(() -> server.isRead("member01", "N0001")));
    }
}
