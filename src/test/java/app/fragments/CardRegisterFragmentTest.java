/*
 * Drives card registration end to end against a test backend. The member's card status is set on
 * the server, and the tab bar's menu button raises a dialog whose positive button starts a modal
 * activity; the test builds that modal itself from the captured intent. Inside the modal, the
 * registration screen's primary button opens a member page through the shop site's session entry.
 * Once the status changes on the server, a pause and resume of the modal makes it finish with
 * RESULT_OK.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import backend.BackendServer;

import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.activities.ModalActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

/** A member without a card is led from the card button to the card registration page, and
 * once the card is registered the modal finishes with RESULT_OK. */
@RunWith(RobolectricTestRunner.class)
public class CardRegisterFragmentTest {
    /**
     * Created in setUp and stopped in tearDown, so each test gets its own backend.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.backend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aMemberWithoutACardIsOfferedTheRegistrationPage() throws Exception {
        // Set before sign-in, so home loads the member already in the state that makes the card
        // button show the dialog.
        server.setMemberField("member01", "cardStatus", "01");
        MainActivity activity = TestApp.signedInHome("member01", "Passw0rd1");
        TestApp.tabBar(activity).horizontalMenus.performClick();
        assertEquals("Register a member card to show it here.", TestApp.dialogMessage());
        TestApp.tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        // Robolectric records started activities but does not launch them, so the test waits for
        // the intent and builds the modal from it below.
        TestApp.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        ActivityController<ModalActivity> modal = Robolectric.buildActivity(ModalActivity.class, intent).setup();
        assertTrue(TestApp.idleUntil(() -> TestApp.modalScreen() instanceof CardRegisterFragment));
        CardRegisterFragment screen = (CardRegisterFragment) TestApp.modalScreen();
        // Pins the view model's starting state of 1 on this screen.
        assertEquals(1, screen.cardRegisterViewModel.state);

        app.databinding.HeaderButtonsBinding views = androidx.databinding.DataBindingUtil.getBinding(screen.getView());
        views.primaryButton.performClick();
        // The result of this wait is not asserted; it only gives the click time to settle before
        // the page intent is checked.
        TestApp.idleUntil(() -> screen.awaitingRefresh);
        // A member page: it opens through the shop site's session entry.
        TestApp.idleUntil(() -> shadowOf(modal.get()).peekNextStartedActivity() != null);
        Intent page = shadowOf(modal.get()).getNextStartedActivity();
        // The page path travels as the _ru query parameter of the session entry URL, so it is read
        // from there, not from the URL's own path.
        assertEquals("/member/EPM01500.html", page.getData().getQueryParameter("_ru"));

        // Changing the status on the server and then cycling the modal through pause and resume
        // stands for the member coming back from the page.
        server.setMemberField("member01", "cardStatus", "02");
        modal.pause().resume();
        assertTrue(TestApp.idleUntil(() -> modal.get().isFinishing()));
        // The result code is read from the modal's shadow, since no caller receives it in this
        // test.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(modal.get()).getResultCode());
    }
}
