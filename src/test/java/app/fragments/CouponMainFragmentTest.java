/*
 * Signs member01 in and opens the coupon list from home, then follows one coupon to its detail
 * screen. There, tapping the image marks it favourite, and the use dialog's positive button
 * records the use on the test backend. A second use of the same coupon is refused with the
 * invalid-coupon message. Back on the list, the used tab shows the coupon among its used rows.
 */
package app.fragments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import java.util.Collections;

import backend.BackendServer;

import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A signed-in member's coupons: the list, the detail, favourite and use. */
@RunWith(RobolectricTestRunner.class)
public class CouponMainFragmentTest {

    /**
     * Assigned at the start of the test and stopped after it.
     */
    private BackendServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void memberMarksFavouriteAndUsesACoupon() throws Exception {
        server = TestApp.backend();
        TestApp.tutorialSeen();
        TestApp.signedIn("member01", "Passw0rd1");
        MainActivity activity = TestApp.launchHome();
        View root = activity.binding.getRoot();
        TestApp.tapText(root, "Coupons");
        assertTrue(TestApp.idleUntil(() -> TestApp.shownTexts(root).contains("会員様限定 500円引き")));

        TestApp.tapText(root, "Use");
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof CouponDetailFragment));
        View detail = activity.getCurrentScreen().getView();
        // The favourite state is read back through HomeMainFragment.getCouponStatus on the coupon
        // the detail screen holds.
        detail.findViewById(com.prirenia.members.R.id.coupon_detail_image).performClick();
        assertTrue(HomeMainFragment.getCouponStatus(((CouponDetailFragment) activity.getCurrentScreen()).coupon)
                == com.prirenia.members.models.common.CouponModel.CouponStatus.FAVORITE);

        TestApp.tapText(detail, "Use coupon");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Checked straight after the click: the use reaches the server asynchronously and only
        // shows up once the looper has been idled.
        assertFalse(server.isCouponUsed("member01", "C0001"));
        assertTrue(TestApp.idleUntil(() -> server.isCouponUsed("member01", "C0001")));

        // Used once, the coupon is refused as invalid (not as a network error) ...
        TestApp.tapText(detail, "Use coupon");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The refusal text is looked for among the latest dialog's texts, which tells an invalid
        // coupon apart from a network error dialog.
        assertTrue(TestApp.idleUntil(() -> TestApp.shownTexts(
                ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("This coupon cannot be used")));
        ShadowDialog.getLatestDialog().dismiss();
        // ... and its row in the used list says so.
        activity.onBackPressed();
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof CouponMainFragment));
        TestApp.tapText(root, "Used");
        // "Used" is also the tab's own label, so a count above one means at least one row shows it
        // too.
        assertTrue(TestApp.idleUntil(() -> Collections.frequency(TestApp.shownTexts(root), "Used") > 1));
    }
}
