/*
 * Drives the settings screen that is reached through My page's SETTING row, using
 * MyPageFragmentTest's helpers to show the page and tap the row, and reads the screen's views from
 * the data binding attached to the fragment's root. One test turns off the keep-login switch and
 * reads the stored flag. The other signs a member in to R points, checks the point area, logs out
 * through the drawer's dialog, waits for the server to record the cancelled token, and then opens
 * the settings again to see the area hidden.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.databinding.SettingsLoginBinding;
import app.drawer.MenuItem;
import app.menu.MenuItemType;

import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings screen, opened from my page: the keep-login switch, the R point card row and its logout. */
@RunWith(RobolectricTestRunner.class)
public class MyPageSettingFragmentTest {
    @Rule
    public final TestApp.Server backend = new TestApp.Server();

    @Test
    public void turningOffTheKeepLoginSwitchStoresIt() throws Exception {
        MainActivity activity = TestApp.launchHome();
        MyPageFragmentTest.tapRow(MyPageFragmentTest.showMyPage(activity), MenuItemType.SETTING);
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof MyPageSettingFragment));
        MyPageSettingFragment screen = (MyPageSettingFragment) activity.getCurrentScreen();
        // getBinding returns the binding already attached to the fragment's root view, so no new
        // binding is inflated.
        SettingsLoginBinding views = androidx.databinding.DataBindingUtil.getBinding(screen.getView());
        // The switch starts checked; waiting until it is checked ensures the click that follows
        // turns it off.
        assertTrue(TestApp.idleUntil(() -> views.switchView.isChecked()));

        views.switchView.performClick();
        // With true as the default, this passes only if false was written; a missing key would
        // fail it. The read comes straight after the click, so the value is stored during the
        // click.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("AppStatus", 0)
                .getBoolean("KeepLoginIdState", true));
    }

    @Test
    public void theRPointRowShowsAfterTheRSignInAndTheDrawersLogoutHidesIt() throws Exception {
        MainActivity activity = TestApp.signedInHome("member01", "Passw0rd1");
        // The R point sign-in is done for this member against the rule's server before settings is
        // opened, so the point area has a reason to show.
        TestApp.rPointSignedIn(activity, backend.server, "member01");
        MyPageFragmentTest.tapRow(MyPageFragmentTest.showMyPage(activity), MenuItemType.SETTING);
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof MyPageSettingFragment));
        SettingsLoginBinding views = androidx.databinding.DataBindingUtil.getBinding(activity.getCurrentScreen().getView());
        assertTrue(TestApp.idleUntil(() -> views.pointArea.isShown()));

        // R_POINT_LOGOUT is a child row under SETTING in the drawer, so the group is opened first.
        TestApp.tapDrawerChild(activity, MenuItem.SETTING, MenuItem.R_POINT_LOGOUT);
        assertEquals("Log out of the R point card?", TestApp.dialogMessage());
        TestApp.tapDialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
        // The wait is for exactly one cancelled token, which is the one this logout sends.
        assertTrue(TestApp.idleUntil(() -> backend.server.rCancelledTokens().size() == 1));
        // The SDK signs out in the background, after the dialog's check: the screen shown next hides the row.
        MyPageFragmentTest.tapRow(MyPageFragmentTest.showMyPage(activity), MenuItemType.SETTING);
        // Comparing with the first binding makes the wait pass only once a new settings view is
        // shown, not the one opened before the logout.
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof MyPageSettingFragment
                && activity.getCurrentScreen().getView() != null && views != androidx.databinding.DataBindingUtil.getBinding(activity.getCurrentScreen().getView())));
        SettingsLoginBinding after = androidx.databinding.DataBindingUtil.getBinding(activity.getCurrentScreen().getView());
        // After the logout, the keep-login area is shown in place of the point area.
        assertTrue(TestApp.idleUntil(() -> after.keepLoginArea.isShown() && !after.pointArea.isShown()));
    }
}
