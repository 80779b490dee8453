/*
 * Covers the temporary membership path from the login modal: Log in, Sign up, then the temporary
 * option, as temporaryMembershipScreen does. After the tap to continue as a temporary member, the
 * tests read the session's member sid as the key. They then launch the app again to check three
 * things: the sign-up page URL ends with that key, a normal log in clears the temporary flag, and
 * Register as a member closes the modal and opens the sign-up page. Shared state is cleared after
 * each test.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import app.drawer.MenuItem;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.activities.ModalActivity;
import com.prirenia.members.sharedobjects.SessionStore;

import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A guest taps "Sign up" on the login form, then the temporary membership; the drawer's sign-up then carries the key. */
@RunWith(RobolectricTestRunner.class)
public class TemporaryMembershipFragmentTest {
    @Rule
    public final TestApp.Server backend = new TestApp.Server();

    @After
    public void tearDown() {
        TestApp.forgetSharedState();
    }

    @Test
    public void aTemporaryMembersSignUpPageGetsTheirKey() throws Exception {
        MainActivity main = TestApp.launchHome();
        temporaryMembershipScreen(main);
        TestApp.tapText(TestApp.modalScreen().getView(), "Continue as a temporary member");

        // The temporary flag in the application's preferences shows the continue tap has taken
        // effect; only then is the session's member sid read as the key.
        assertTrue(TestApp.idleUntil(() -> MembersApplication.instance.preferences.isCurrentUserTemporary()));
        String key = ((SessionStore) MembersApplication.instance.userSession.store).memberSid;
        // The key is the failure message, so a wrong prefix shows the actual value.
        assertTrue(key, key.startsWith("TMP"));

        // The next start of the app: the drawer offers the temporary member the sign-up.
        MainActivity again = TestApp.launchHome();
        TestApp.tapDrawerRow(again, MenuItem.SIGN_UP);
        // Robolectric records started activities without creating them, so the drawer row's modal
        // is brought up explicitly.
        TestApp.startModal(again);
        assertTrue(TestApp.idleUntil(() -> TestApp.modalScreen() instanceof SignUpBrowserFragment));
        String page = shadowOf(((SignUpBrowserFragment) TestApp.modalScreen()).binding.webView).getLastLoadedUrl();
        // Only the end of the URL is checked, so the host may vary. The key is the _ky value: a
        // key TMP123 would give a URL ending in /api/aplRegLp?_rk=3&_ky=TMP123.
        assertTrue(page, page.endsWith("/api/aplRegLp?_rk=3&_ky=" + key));
    }

    /** The drawer's Log in, the form's Sign up, then the temporary membership: its screen shows. */
    private static ModalActivity temporaryMembershipScreen(MainActivity main) throws Exception {
        TestApp.tapDrawerRow(main, MenuItem.LOGIN);
        // This is the modal that finishes later when Register as a member is tapped.
        ModalActivity modal = TestApp.startModal(main);
        TestApp.tapText(TestApp.modalScreen().getView(), "Sign up");
        assertTrue(TestApp.idleUntil(() -> TestApp.modalScreen() instanceof RegistrationTypeFragment));
        TestApp.tapText(TestApp.modalScreen().getView(), "Use as a temporary member");
        assertTrue(TestApp.idleUntil(() -> TestApp.modalScreen() instanceof TemporaryMembershipFragment));
        return modal;
    }

    @Test
    public void aTemporaryMemberLogsInWithTheShownLogIn() throws Exception {
        temporaryMembershipScreen(TestApp.launchHome());
        TestApp.tapText(TestApp.modalScreen().getView(), "Continue as a temporary member");
        assertTrue(TestApp.idleUntil(() -> MembersApplication.instance.preferences.isCurrentUserTemporary()));

        // The next start of the app: the temporary member logs in from the drawer.
        MainActivity again = TestApp.launchHome();
        TestApp.tapDrawerRow(again, MenuItem.LOGIN);
        TestApp.startModal(again);
        View form = TestApp.modalScreen().getView();
        TestApp.typeInto(form, "Member ID", "member01");
        TestApp.typeInto(form, "Password", "Passw0rd1");
        // The form's title says "Log in" too; the button is the one below the form.
        View logIn = TestApp.viewWithText(form.findViewById(R.id.footer), "Log in");
        // The button may not be enabled right after typing, so the test waits for it before
        // clicking.
        assertTrue(TestApp.idleUntil(logIn::isEnabled));
        logIn.performClick();

        // A Logout row in the drawer marks a finished login; the login id and the cleared
        // temporary flag are checked only after it.
        assertTrue(TestApp.idleUntil(() -> TestApp.drawerRows(again).contains(MenuItem.LOGOUT)));
        assertEquals("member01", MembersApplication.getSharedObjects().ecaLogin.getLoginId());
        assertFalse(MembersApplication.instance.preferences.isCurrentUserTemporary());
    }

    @Test
    public void registerAsAMemberOpensTheRegistrationPageWithTheKey() throws Exception {
        temporaryMembershipScreen(TestApp.launchHome());
        TestApp.tapText(TestApp.modalScreen().getView(), "Continue as a temporary member");
        assertTrue(TestApp.idleUntil(() -> MembersApplication.instance.preferences.isCurrentUserTemporary()));
        String key = ((SessionStore) MembersApplication.instance.userSession.store).memberSid;

        // A later start: the temporary member chooses to register as a member.
        MainActivity main = TestApp.launchHome();
        ModalActivity modal = temporaryMembershipScreen(main);
        TestApp.tapText(TestApp.modalScreen().getView(), "Register as a member");
        assertTrue(TestApp.idleUntil(modal::isFinishing));
        // The modal's result is handed to the main activity by hand, because Robolectric does not
        // deliver it; the next line waits for the activity that the result starts.
        shadowOf(main).receiveResult(modal.getIntent(), shadowOf(modal).getResultCode(), null);
        assertTrue(TestApp.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null));
        // A second modal activity, separate from the one that finished, holds the sign-up page.
        ModalActivity signUp = TestApp.startModal(main);
        assertTrue(TestApp.idleUntil(() -> TestApp.modalScreen() instanceof SignUpBrowserFragment));
        String page = shadowOf(((SignUpBrowserFragment) TestApp.modalScreen()).binding.webView).getLastLoadedUrl();
        // Both parts are checked in one assertion with the page as message, so a failure shows the
        // loaded URL.
        assertTrue(page, key.startsWith("TMP") && page.endsWith("/api/aplRegLp?_rk=3&_ky=" + key));

        // The page's bar shows its title beside Close, and Close closes the page.
        View bar = signUp.contentBinding.getRoot();
        // The lists are compared in order, so Close must come before the page title.
        assertEquals(Arrays.asList("Close", "Sign up"), TestApp.shownTexts(bar));
        TestApp.touchText(bar, "Close");
        assertTrue(TestApp.idleUntil(signUp::isFinishing));
    }
}
