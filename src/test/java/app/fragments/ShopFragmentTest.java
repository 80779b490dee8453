package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import backend.BackendServer;

import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopFragmentTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.backend();
        TestApp.tutorialSeen();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theShopsTabLoadsTheFlyerPage() throws Exception {
        MainActivity activity = TestApp.launchHome();
        activity.layoutBinding.contentBinding.row5.performClick();
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof ShopFragment));
        ShopFragment shops = (ShopFragment) activity.getCurrentScreen();
        assertEquals("https://my.members-shop.example/app/inc/shop/my_shop_flyer.php",
                shadowOf(shops.binding.webView).getLastLoadedUrl());
    }
}
