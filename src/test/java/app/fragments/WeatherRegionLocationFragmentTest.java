/*
 * Checks the weather flow from the header button: the prefecture list, a prefecture's detail
 * screen with its title and its no-data message, and the toolbar back button returning to the
 * list. The backend is started inside the test and stopped after it, and the tutorial is marked as
 * seen before launch.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.databinding.MainTabBinding;

import backend.BackendServer;

import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The header weather button leads to the prefectures and a prefecture's region screen. */
@RunWith(RobolectricTestRunner.class)
public class WeatherRegionLocationFragmentTest {

    private BackendServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void weatherButtonListsPrefecturesAndOpensOne() throws Exception {
        server = TestApp.backend();
        // Marked before launch so that launchHome starts past the tutorial.
        TestApp.tutorialSeen();
        MainActivity activity = TestApp.launchHome();
        TestApp.tapText(activity.binding.getRoot(), "Weather");
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof WeatherRegionLocationFragment));
        View root = activity.getCurrentScreen().getView();
        assertTrue(TestApp.shownTexts(root).contains("Hokkaido"));

        // The row is found by its shown text, so this depends on the English prefecture names the
        // backend returns.
        TestApp.tapListRow(root, "Aomori");
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof WeatherRegionDetailFragment));
        assertEquals("Aomori", activity.getCurrentScreen().getTitle());
        assertTrue(TestApp.shownTexts(activity.getCurrentScreen().getView()).contains("No weather data."));

        // The toolbar's back button, shown with the screen's title, leads back to the prefectures.
        MainTabBinding toolbar = (MainTabBinding) activity.layoutBinding.navBinding;
        assertTrue(toolbar.backButtonArea.isShown());
        toolbar.backButtonArea.performClick();
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof WeatherRegionLocationFragment));
    }
}
