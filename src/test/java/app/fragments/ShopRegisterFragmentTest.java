/*
 * Tests the shop step of the first-login set-up, which runs in a modal activity after login. It
 * covers accepting the usual shop that is shown, picking a shop by region, and a member with no
 * usual shop. Each test logs in through the login test's helper and waits for the shop step.
 * Results are checked through the backend's saved shop code and, in one case, the drawer. Shared
 * state is cleared after each test so one login does not carry into the next.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import app.drawer.MenuItem;

import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.activities.ModalActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first-login set-up: a member with no my shop logs in and reaches the shop step. */
@RunWith(RobolectricTestRunner.class)
public class ShopRegisterFragmentTest {
    @Rule
    public final TestApp.Server backend = new TestApp.Server();

    @After
    public void tearDown() {
        TestApp.forgetSharedState();
    }

    /** Logs in and waits for the set-up's shop step. */
    private static View shopStepAfterLogin(MainActivity main, String loginId, String password) throws Exception {
        // The helper returns the shop step's root view as it is at that moment; later waits read
        // shown texts again from this same view.
        LoginFragmentTest.logIn(main, loginId, password);
        assertTrue(TestApp.idleUntil(() -> TestApp.modalScreen() instanceof ShopRegisterFragment));
        return TestApp.modalScreen().getView();
    }

    @Test
    public void theUsualShopBecomesTheMyShop() throws Exception {
        MainActivity main = TestApp.launchHome();
        View step = shopStepAfterLogin(main, "member03", "Passw0rd3");
        // Captured before any tap so the test can later watch this same modal activity finish.
        ModalActivity modal = (ModalActivity) TestApp.modalScreen().getActivity();

        assertTrue(TestApp.idleUntil(() -> TestApp.shownTexts(step).contains("池袋店 is set as your shop.")));
        TestApp.tapText(step, "Register");

        // Finishing the modal marks the end of the step; the saved shop code is checked only after
        // that.
        assertTrue(TestApp.idleUntil(modal::isFinishing));
        assertEquals("1302", backend.server.myShopCode("member03"));
    }

    @Test
    public void aShopFoundByRegionEndsTheStep() throws Exception {
        MainActivity main = TestApp.launchHome();
        View step = shopStepAfterLogin(main, "member03", "Passw0rd3");
        ModalActivity modal = (ModalActivity) TestApp.modalScreen().getActivity();
        TestApp.tapText(step, "Find a shop by region");

        assertTrue(TestApp.idleUntil(() -> TestApp.modalScreen() instanceof ShopRegionFragment
                && TestApp.shownTexts(TestApp.modalScreen().getView()).contains("東京都")));
        TestApp.tapListRow(TestApp.modalScreen().getView(), "東京都");
        assertTrue(TestApp.idleUntil(() -> TestApp.modalScreen() instanceof PrefectureShopFragment
                && TestApp.shownTexts(TestApp.modalScreen().getView()).contains("新宿店")));
        TestApp.tapListRow(TestApp.modalScreen().getView(), "新宿店");

        assertTrue(TestApp.idleUntil(modal::isFinishing));
        assertEquals("1301", backend.server.myShopCode("member03"));
        // The drawer's My shop row shows the shop chosen since it was built (the step showed 池袋店).
        shadowOf(main).receiveResult(modal.getIntent(), shadowOf(modal).getResultCode(), null);
        assertTrue(TestApp.drawerRowTexts(main, MenuItem.MY_SHOP).contains("新宿店"));
    }

    @Test
    public void aMemberWithNoUsualShopIsAskedToChooseOne() throws Exception {
        MainActivity main = TestApp.launchHome();
        View step = shopStepAfterLogin(main, "member04", "Passw0rd4");

        assertTrue(TestApp.idleUntil(() -> TestApp.shownTexts(step).contains("Choose a shop")));
        // The message is the full list of shown texts, so if a Register button does show, the
        // failure lists everything the step displayed.
        assertFalse(TestApp.shownTexts(step).toString(), TestApp.shownTexts(step).contains("Register"));
    }
}
