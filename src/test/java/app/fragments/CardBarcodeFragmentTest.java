package app.fragments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;

import app.databinding.MemberCardBinding;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;

import java.time.Duration;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A member whose T ID is not linked goes from the card tab's T card icon through the
 * cooperation terms and the T site's login page to the T card barcode.
 */
@RunWith(RobolectricTestRunner.class)
public class CardBarcodeFragmentTest {
    @Rule
    public final TestApp.Server backend = new TestApp.Server();

    @Test
    public void anUnlinkedMemberLinksTheTIdAndGetsTheTCardBarcode() throws Exception {
        MainActivity activity = TestApp.signedInHome("member06", "Passw0rd6");
        TestApp.showCardTab(activity);
        ((MemberCardBinding) ((NewMemberCardFragment) activity.getCurrentScreen()).binding).sixthIcon.performClick();
        assertTrue(TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        TestApp.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Authenticate");

        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof TPointCooperationFragment));
        TestApp.tapText(activity.getCurrentScreen().getView(), "I agree");
        TestApp.tapText(activity.getCurrentScreen().getView(), "Link");
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof LoginCooperationFragment));

        // The host's part: the T site's page redirects back with its login tokens (pages don't
        // load here), which the web view client catches.
        LoginCooperationFragment login = (LoginCooperationFragment) activity.getCurrentScreen();
        login.webClient.shouldOverrideUrlLoading(login.binding.webView,
                redirect("https://www.members-shop.example/member/EPM05100.html?nonce_key=N0NCE&t_login_tkn=TLOGIN"));
        assertTrue(TestApp.idleUntil(() -> backend.server.isTPointLinked("member06")));

        // Back on the card tab, the member taps the T card icon again a moment later (the icon
        // takes one tap in 800 ms).
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof NewMemberCardFragment));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((MemberCardBinding) ((NewMemberCardFragment) activity.getCurrentScreen()).binding).sixthIcon.performClick();
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof CardBarcodeFragment));
        assertFalse(TextUtils.isEmpty(MembersApplication.instance.storeId));
    }

    private static WebResourceRequest redirect(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}
