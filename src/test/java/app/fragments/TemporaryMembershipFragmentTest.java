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
import com.prirenia.members.sharedobjects.SessionStore;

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
        TestApp.tapDrawerRow(main, MenuItem.LOGIN);
        TestApp.startModal(main);
        TestApp.tapText(TestApp.modalScreen().getView(), "Sign up");
        assertTrue(TestApp.idleUntil(() -> TestApp.modalScreen() instanceof RegistrationTypeFragment));
        TestApp.tapText(TestApp.modalScreen().getView(), "Use as a temporary member");
        assertTrue(TestApp.idleUntil(() -> TestApp.modalScreen() instanceof TemporaryMembershipFragment));
        TestApp.tapText(TestApp.modalScreen().getView(), "Continue as a temporary member");

        assertTrue(TestApp.idleUntil(() -> MembersApplication.instance.preferences.isCurrentUserTemporary()));
        String key = ((SessionStore) MembersApplication.instance.userSession.store).memberSid;
        assertTrue(key, key.startsWith("TMP"));

        // The next start of the app: the drawer offers the temporary member the sign-up.
        MainActivity again = TestApp.launchHome();
        TestApp.tapDrawerRow(again, MenuItem.SIGN_UP);
        TestApp.startModal(again);
        assertTrue(TestApp.idleUntil(() -> TestApp.modalScreen() instanceof SignUpBrowserFragment));
        String page = shadowOf(((SignUpBrowserFragment) TestApp.modalScreen()).binding.webView).getLastLoadedUrl();
        assertTrue(page, page.endsWith("/api/aplRegLp?_rk=3&_ky=" + key));
    }

    @Test
    public void aTemporaryMemberLogsInWithTheShownLogIn() throws Exception {
        MainActivity main = TestApp.launchHome();
        TestApp.tapDrawerRow(main, MenuItem.LOGIN);
        TestApp.startModal(main);
        TestApp.tapText(TestApp.modalScreen().getView(), "Sign up");
        assertTrue(TestApp.idleUntil(() -> TestApp.modalScreen() instanceof RegistrationTypeFragment));
        TestApp.tapText(TestApp.modalScreen().getView(), "Use as a temporary member");
        assertTrue(TestApp.idleUntil(() -> TestApp.modalScreen() instanceof TemporaryMembershipFragment));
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
        assertTrue(TestApp.idleUntil(logIn::isEnabled));
        logIn.performClick();

        assertTrue(TestApp.idleUntil(() -> TestApp.drawerRows(again).contains(MenuItem.LOGOUT)));
        assertEquals("member01", MembersApplication.getSharedObjects().ecaLogin.getLoginId());
        assertFalse(MembersApplication.instance.preferences.isCurrentUserTemporary());
    }
}
