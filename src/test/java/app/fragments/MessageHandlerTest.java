package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Message;

import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageHandlerTest {
    @Rule
    public final TestApp.Server backend = new TestApp.Server();

    private static void send(MainActivity activity, int what, String key, String value) {
        Message message = activity.uiHandler.obtainMessage(what);
        message.getData().putString(key, value);
        message.sendToTarget();
    }

    @Test
    public void aCouponLinkShowsThatCouponFromTheServer() throws Exception {
        MainActivity activity = TestApp.launchHome();
        send(activity, 4, "URL_SCHEME_COUPON_ID", "C0002");
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof CouponDetailFragment));
    }

    @Test
    public void aShopLinkOpensTheShopPage() throws Exception {
        MainActivity activity = TestApp.launchHome();
        send(activity, 8, "URL_SCHEME_SHOP_ID", "1301");
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof BrowserFragment));
        assertEquals("https://search.retailer.example/e_app/spot/detail?code=1301", TestApp.browserUrl(activity));
    }
}
