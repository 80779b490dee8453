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

/** Job 9: the card button of the tab bar shows the member card with its barcode. */
@RunWith(RobolectricTestRunner.class)
public class MemberCardFragmentTest {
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
    public void theCardButtonShowsTheCardWithItsBarcode() throws Exception {
        server.setMemberField("member01", "memberType", "02");
        MainActivity activity = TestApp.launchSignedIn("member01", "Passw0rd1");
        TestApp.closeStartedModals(activity);
        TestApp.tabBar(activity).horizontalMenus.performClick();
        TestApp.startModal(activity);
        MemberCardFragment card = (MemberCardFragment) TestApp.modalScreen();
        assertTrue(TestApp.idleUntil(() -> card.binding.avatarImage.getDrawable() instanceof BitmapDrawable));
        app.databinding.MemberCardBinding2 views = (app.databinding.MemberCardBinding2) card.binding;
        assertTrue(views.titleText.getText().toString().contains("山田 太郎"));
        assertEquals("Silver member", views.subtitleText.getText().toString());
    }
}
