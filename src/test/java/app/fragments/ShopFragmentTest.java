/*
 * Checks that tapping the fifth tab-bar row shows the shop screen, and that its web view was last
 * asked to load the flyer page; the backend comes from a JUnit rule.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopFragmentTest {
    @Rule
    public final TestApp.Server backend = new TestApp.Server();

    @Test
    public void theShopsTabLoadsTheFlyerPage() throws Exception {
        MainActivity activity = TestApp.launchHome();
        activity.layoutBinding.contentBinding.row5.performClick();
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof ShopFragment));
        ShopFragment shops = (ShopFragment) activity.getCurrentScreen();
        // Robolectric's shadow web view records the last URL passed to it rather than fetching it,
        // so this checks what was requested, not what a page showed.
        assertEquals("https://my.members-shop.example/app/inc/shop/my_shop_flyer.php",
                shadowOf(shops.binding.webView).getLastLoadedUrl());
    }
}
