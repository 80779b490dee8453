/*
 * Launches home with the tutorial marked as seen and taps article texts there. One test follows an
 * article into the in-app browser screen and checks the URL its web view loaded and the screen's
 * title. The other taps one article three times with pauses between and checks that it is still
 * enabled at the end.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import backend.BackendServer;

import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An article of the home tab's category list opens in the in-app browser. */
@RunWith(RobolectricTestRunner.class)
public class HomeArticleListFragmentTest {

    private BackendServer server;

    /**
     * Stops the server that each test assigns at its start.
     */
    @After
    public void stop() {
        TestApp.stop(server);
    }

    @Test
    public void articleOpensInTheBrowser() throws Exception {
        server = TestApp.backend();
        TestApp.tutorialSeen();
        MainActivity activity = TestApp.launchHome();
        assertTrue(TestApp.idleUntil(() -> TestApp.shownTexts(activity.binding.getRoot()).contains("週末セールのご案内")));
        TestApp.tapText(activity.binding.getRoot(), "週末セールのご案内");
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof BrowserFragment));
        BrowserFragment page = (BrowserFragment) activity.getCurrentScreen();
        // Robolectric's web view shadow records the last URL handed to it, which lets the test
        // check the load without a network.
        assertTrue(TestApp.idleUntil(() -> "https://my.shop.example/app/sale/".equals(shadowOf(page.binding.webView).getLastLoadedUrl())));
        assertEquals("週末セールのご案内", page.getTitle());
    }

    /** A tapped article is held for 2 s against a double tap, then taps again, however often it is tapped. */
    @Test
    public void anArticleTapsAgainAfterEachPause() throws Exception {
        server = TestApp.backend();
        TestApp.tutorialSeen();
        MainActivity activity = TestApp.launchHome();
        // Closes modals started at launch before the taps on home.
        TestApp.closeStartedModals(activity);
        android.view.View home = activity.binding.getRoot();
        assertTrue(TestApp.idleUntil(() -> TestApp.shownTexts(home).contains("公式SNS")));
        for (int tap = 0; tap < 3; tap++) {
            TestApp.tapText(home, "公式SNS");
            // Three seconds is past the 2 s hold, so each tap comes after the previous hold has
            // ended; a hold that was never released would leave the item disabled at the final
            // check.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        }
        assertTrue(TestApp.clickableWithText(home, "公式SNS").isEnabled());
    }
}
