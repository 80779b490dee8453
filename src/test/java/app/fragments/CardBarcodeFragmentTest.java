package app.fragments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import app.databinding.MemberCardBinding2;

import backend.BackendServer;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 12: the T card button of the member card gets an app id token and shows the T card barcode. */
@RunWith(RobolectricTestRunner.class)
public class CardBarcodeFragmentTest {
    private BackendServer server;
    private org.robolectric.android.controller.ActivityController<com.prirenia.members.activities.ModalActivity> modal;

    @Before
    public void setUp() throws Exception {
        server = TestApp.backend();
    }

    @After
    public void tearDown() {
        // Ending the card stops its barcode refresh, which would otherwise tick on into later tests.
        if (modal != null) {
            modal.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void theTCardButtonShowsTheTCardBarcode() throws Exception {
        server.setMemberField("member01", "memberType", "02");
        MainActivity activity = TestApp.signedInHome("member01", "Passw0rd1");
        TestApp.tabBar(activity).horizontalMenus.performClick();
        modal = TestApp.startModalController(activity);
        MemberCardFragment card = (MemberCardFragment) TestApp.modalScreen();
        ((MemberCardBinding2) card.binding).quaternaryButton.performClick();
        assertTrue(TestApp.idleUntil(() -> TestApp.modalScreen() instanceof CardBarcodeFragment));
        assertFalse(TextUtils.isEmpty(MembersApplication.instance.storeId));
    }
}
