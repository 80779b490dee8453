package app.fragments;

import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;

import app.databinding.ActionButtonsBinding;
import app.databinding.LoginModalBinding;
import app.databinding.MemberMenuBinding;
import app.drawer.MenuItem;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.sharedobjects.SessionStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A guest picks "first time" on the login screen, then the temporary membership. */
@RunWith(RobolectricTestRunner.class)
public class TemporaryMembershipFragmentTest {
    @Rule
    public final TestApp.Server backend = new TestApp.Server();

    @Test
    public void aGuestBecomesATemporaryMember() throws Exception {
        MainActivity main = TestApp.launchHome();
        TestApp.tapDrawerRow(main, MenuItem.LOGIN);
        TestApp.startModal(main);
        ((LoginModalBinding) ((LoginFragment) TestApp.modalScreen()).binding).loginButton.performClick();

        assertTrue(TestApp.idleUntil(() -> TestApp.modalScreen() instanceof RegistrationTypeFragment));
        MemberMenuBinding types = DataBindingUtil.getBinding(TestApp.modalScreen().getView());
        types.buttons[2].performClick();

        assertTrue(TestApp.idleUntil(() -> TestApp.modalScreen() instanceof TemporaryMembershipFragment));
        ActionButtonsBinding temporary = DataBindingUtil.getBinding(TestApp.modalScreen().getView());
        temporary.mboundView2.performClick();

        assertTrue(TestApp.idleUntil(() -> MembersApplication.instance.preferences.isCurrentUserTemporary()));
        SessionStore session = (SessionStore) MembersApplication.instance.userSession.store;
        assertTrue(session.memberSid, session.memberSid.startsWith("TMP"));
    }
}
