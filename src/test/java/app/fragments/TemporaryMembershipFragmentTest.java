package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.drawer.MenuItem;

import com.prirenia.members.MembersApplication;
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
}
