/*
 * Delivers ACTION_VIEW intents carrying shopapp links to MainActivity, either through onNewIntent
 * on a running home or as the intent that creates the activity. Each test then waits for the
 * screen the link selects: a coupon's detail, the in-app browser on a shop page, or an error
 * dialog while the home stays. Each test gets its backend from the Server rule.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Links into the app (shopapp://...) that reach MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MessageHandlerTest {
    @Rule
    public final TestApp.Server backend = new TestApp.Server();

    /**
     * Every link in these tests arrives as a VIEW intent whose data is the parsed link.
     */
    private static Intent link(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    @Test
    public void aCouponLinkWhileTheAppRunsShowsThatCoupon() throws Exception {
        MainActivity activity = TestApp.launchHome();
        // Calling onNewIntent directly acts like a link that comes in while the activity is
        // already running.
        activity.onNewIntent(link("shopapp://coupon/C0002"));
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof CouponDetailFragment));
    }

    @Test
    public void aShopLinkWhileTheAppRunsShowsThatShop() throws Exception {
        MainActivity activity = TestApp.launchHome();
        activity.onNewIntent(link("shopapp://shop/0123"));
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof BrowserFragment));
        // The shop code from the link's path becomes the code query parameter, with its leading
        // zero kept.
        assertEquals("https://search.retailer.example/e_app/spot/detail?code=0123", TestApp.browserUrl(activity));
    }

    @Test
    public void aCouponLinkThatStartsTheAppShowsThatCouponToAMember() throws Exception {
        // The home tab follows a start link for a member past the first login.
        TestApp.signedIn("member01", "Passw0rd1");
        // Marking the first login finished in AppStatus before the activity exists lets the home
        // follow the start link for this member.
        RuntimeEnvironment.getApplication().getSharedPreferences("AppStatus", 0).edit()
                .putBoolean("SavedFirstLoginFinish", true).commit();
        // setup runs the activity from creation through resume with the link as its starting
        // intent.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, link("shopapp://coupon/C0002")).setup().get();
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof CouponDetailFragment));
    }

    @Test
    public void aLinkToAnUnknownCouponSaysItIsNotFound() throws Exception {
        MainActivity activity = TestApp.launchHome();
        activity.onNewIntent(link("shopapp://coupon/C9999"));
        assertTrue(TestApp.idleUntil(() -> TestApp.dialogMessage() != null));
        // An unknown coupon leaves the home as the current screen; only the dialog is added.
        assertTrue(activity.getCurrentScreen() instanceof HomeMainFragment);
    }
}
