/*
 * Covers the SMS confirmation step of login. LoginFragmentTest.logIn submits the credentials, and
 * the modal moves to the code request screen. "Send code" makes the test backend record a code,
 * and the code typed on the input screen either completes sign-in or raises the mismatch dialog.
 * State the tests leave in the app is cleared after each one through TestApp.forgetSharedState.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.activities.ModalActivity;
import com.prirenia.members.sharedobjects.SessionStore;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A member with the SMS step: login, code sent by SMS, code entered, signed in. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmationCodeRequestFragmentTest {
    /**
     * Gives each test its own backend, from which the tests read the last SMS code.
     */
    @Rule
    public final TestApp.Server backend = new TestApp.Server();

    @After
    public void tearDown() {
        TestApp.forgetSharedState();
    }

    /** member05 (SMS step, no my shop yet): the right code signs in and the set-up's shop step follows. */
    @Test
    public void theSmsCodeCompletesTheLogin() throws Exception {
        MainActivity main = TestApp.launchHome();
        LoginFragmentTest.logIn(main, "member05", "Passw0rd5");

        assertTrue(TestApp.idleUntil(() -> TestApp.modalScreen() instanceof ConfirmationCodeRequestFragment));
        // Until the code is checked the password is held in the session, never in the preferences.
        assertNull(MembersApplication.instance.getSharedPreferences("loginTemp", 0).getString("password", null));
        TestApp.tapText(TestApp.modalScreen().getView(), "Send code");

        assertTrue(TestApp.idleUntil(() -> TestApp.modalScreen() instanceof ConfirmationCodeInputFragment));
        // The backend keeps the code it last sent, so the test types the exact code with no real
        // SMS.
        assertNotNull(backend.server.lastSmsCode());
        android.view.View form = TestApp.modalScreen().getView();
        TestApp.typeInto(form, "Confirmation code", backend.server.lastSmsCode());
        TestApp.tapText(form, "Confirm");

        // For member05 the shop registration screen follows in the same modal, and the session
        // must be ready with member05 as its login id.
        assertTrue(TestApp.idleUntil(() -> TestApp.modalScreen() instanceof ShopRegisterFragment));
        assertTrue(MembersApplication.instance.userSession.isSessionReady());
        assertEquals("member05", ((SessionStore) MembersApplication.instance.userSession.store).loginId);
    }

    @Test
    public void aWrongCodeShowsTheMismatchMessage() throws Exception {
        MainActivity main = TestApp.launchHome();
        // The modal is kept so the end of the test can check that the wrong code did not close it.
        ModalActivity modal = LoginFragmentTest.logIn(main, "member02", "Passw0rd2");
        assertTrue(TestApp.idleUntil(() -> TestApp.modalScreen() instanceof ConfirmationCodeRequestFragment));
        TestApp.tapText(TestApp.modalScreen().getView(), "Send code");

        assertTrue(TestApp.idleUntil(() -> TestApp.modalScreen() instanceof ConfirmationCodeInputFragment));
        android.view.View form = TestApp.modalScreen().getView();
        // Picks a code that surely differs from the one sent: "000000", or "111111" when "000000"
        // was the code sent.
        TestApp.typeInto(form, "Confirmation code", "000000".equals(backend.server.lastSmsCode()) ? "111111" : "000000");
        TestApp.tapText(form, "Confirm");

        assertTrue(TestApp.idleUntil(() -> TestApp.dialogMessage() != null));
        assertEquals("The confirmation code is wrong.", TestApp.dialogMessage());
        // The modal is still open after the mismatch, so the member stays on the code screen.
        assertFalse(modal.isFinishing());
    }
}
