package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.drawer.MenuItem;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.activities.ModalActivity;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Member login with ID and password from the drawer's login row. */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {
    @Rule
    public final TestApp.Server backend = new TestApp.Server();

    /** Opens the login form from the drawer, types the ID and password and taps "Log in". */
    static ModalActivity logIn(MainActivity main, String loginId, String password) throws Exception {
        TestApp.tapDrawerRow(main, MenuItem.LOGIN);
        ModalActivity modal = TestApp.startModal(main);
        View form = TestApp.modalScreen().getView();
        TestApp.typeInto(form, "Member ID", loginId);
        TestApp.typeInto(form, "Password", password);
        // The button takes taps once both fields hold text; it lies below the window's bottom until
        // the finger scrolls the form up.
        TestApp.idleUntil(() -> TestApp.viewWithText(form, "Log in").isEnabled());
        TestApp.swipeUp(form);
        TestApp.touchText(form, "Log in");
        return modal;
    }

    @Test
    public void aMemberLogsInAndTheDrawerShowsTheMember() throws Exception {
        MainActivity main = TestApp.launchHome();
        ModalActivity modal = logIn(main, "member01", "Passw0rd1");

        assertTrue(TestApp.idleUntil(modal::isFinishing));
        assertTrue(MembersApplication.instance.userSession.isSessionReady());
        assertEquals("member01", MembersApplication.getSharedObjects().ecaLogin.getLoginId());
        TestApp.idleUntil(() -> TestApp.drawerRows(main).contains(MenuItem.LOGOUT));
        assertTrue(TestApp.drawerRows(main).contains(MenuItem.LOGOUT));
        assertFalse(TestApp.drawerRows(main).contains(MenuItem.LOGIN));
        assertEquals("山田 太郎", main.binding.titleText.getText().toString());
        assertEquals(View.VISIBLE, main.binding.titleText.getVisibility());
    }

    @Test
    public void aWrongPasswordShowsTheLoginError() throws Exception {
        // What no subscriber takes reaches RxJava's global handler (on a device it ends the app).
        List<Throwable> undelivered = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(undelivered::add);
        try {
            MainActivity main = TestApp.launchHome();
            ModalActivity modal = logIn(main, "member01", "Wrong0pass");

            assertTrue(TestApp.idleUntil(() -> TestApp.dialogMessage() != null));
            assertTrue(TestApp.dialogMessage(), TestApp.dialogMessage().startsWith("The ID or password is wrong."));
            assertFalse(MembersApplication.instance.userSession.isSessionReady());
            assertFalse(modal.isFinishing());
            assertEquals(Collections.emptyList(), undelivered);
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
    }
}
