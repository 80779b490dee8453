package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.databinding.InputDialogBinding;

import backend.BackendServer;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.activities.ModalActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A member with the SMS step: login, code sent by SMS, code entered, signed in. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmationCodeRequestFragmentTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.backend();
        TestApp.tutorialSeen();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theSmsCodeCompletesTheLogin() throws Exception {
        MainActivity main = TestApp.launchHome();
        ModalActivity modal = LoginFragmentTest.logIn(main, "member02", "Passw0rd2");

        assertTrue(TestApp.idleUntil(() -> TestApp.modalScreen() instanceof ConfirmationCodeRequestFragment));
        ((ConfirmationCodeRequestFragment) TestApp.modalScreen()).binding.actionButton.performClick();

        assertTrue(TestApp.idleUntil(() -> TestApp.modalScreen() instanceof ConfirmationCodeInputFragment));
        assertNotNull(server.lastSmsCode());
        InputDialogBinding form = ((ConfirmationCodeInputFragment) TestApp.modalScreen()).binding;
        form.inputField.setText(server.lastSmsCode());
        form.button1.performClick();

        assertTrue(TestApp.idleUntil(modal::isFinishing));
        assertTrue(MembersApplication.instance.userSession.isSessionReady());
        assertEquals("member02", MembersApplication.getSharedObjects().ecaLogin.getLoginId());
    }
}
