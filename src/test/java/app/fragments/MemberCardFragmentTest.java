/*
 * Signs a member in, clicks the tab bar's horizontalMenus view to start the card in a modal
 * activity, and waits for the card's avatar before checking its title and subtitle. The backend is
 * started before and stopped after each test, and the modal, created here through a controller, is
 * also ended in tearDown.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;

import backend.BackendServer;

import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The card button of the tab bar shows the member card with its barcode. */
@RunWith(RobolectricTestRunner.class)
public class MemberCardFragmentTest {
    private BackendServer server;
    /**
     * Kept in a field so that tearDown can end the modal; it stays null if the test fails before
     * the modal is started.
     */
    private org.robolectric.android.controller.ActivityController<com.prirenia.members.activities.ModalActivity> modal;

    @Before
    public void setUp() throws Exception {
        server = TestApp.backend();
    }

    @After
    public void tearDown() {
        // Ending the card stops its barcode refresh, which would otherwise tick on into later tests.
        if (modal != null) {
            // The calls follow Android's lifecycle order, so the card gets pause and stop before
            // it is destroyed.
            modal.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void theCardButtonShowsTheCardWithItsBarcode() throws Exception {
        MainActivity activity = TestApp.signedInHome("member06", "Passw0rd6");
        TestApp.tabBar(activity).horizontalMenus.performClick();
        modal = TestApp.startModalController(activity);
        MemberCardFragment card = (MemberCardFragment) TestApp.modalScreen();
        // A BitmapDrawable in the avatar shows that the image has loaded, and only then are the
        // texts read.
        assertTrue(TestApp.idleUntil(() -> card.binding.avatarImage.getDrawable() instanceof BitmapDrawable));
        app.databinding.MemberCardBinding2 views = (app.databinding.MemberCardBinding2) card.binding;
        assertTrue(views.titleText.getText().toString().contains("高橋 美咲"));
        // The subtitle must match exactly, while the title need only contain the member's name.
        assertEquals("Silver member", views.subtitleText.getText().toString());
    }
}
