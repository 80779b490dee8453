package app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;

import java.util.Arrays;
import java.util.List;

import jp.co.valvilio.pointpartner.partnersdk.RPCBarcodeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Without a session, the card button offers the point cards to choose from. */
@RunWith(RobolectricTestRunner.class)
public class CardActionListenerTest {
    @Rule
    public final TestApp.Server backend = new TestApp.Server();

    @Test
    public void choosingTheTCardAsksToLogIn() throws Exception {
        MainActivity activity = TestApp.launchHome();
        TestApp.closeStartedModals(activity);
        TestApp.tabBar(activity).horizontalMenus.performClick();
        // Without Play services the d POINT entry is left out.
        assertEquals(Arrays.asList("Prirenia point card", "R point card", "T card"), TestApp.dialogItems());

        TestApp.tapDialogItem(2);
        TestApp.tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        TestApp.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, login.getFlags());
    }

    /** The R point card: its sign-in, terms and SMS check lead to its barcode and points. */
    @Test
    public void choosingTheRCardSignsInAndShowsItsBarcodeAndPoints() throws Exception {
        MainActivity activity = rPointCardChosen();
        View card = TestApp.rPointCard(activity, backend.server, "member01").getWindow().getDecorView();
        assertTrue(TestApp.idleUntil(() -> backend.server.rBarcode("member01") != null
                && TestApp.shownTexts(card).contains(backend.server.rBarcode("member01").replaceAll(".{4}(?!$)", "$0    "))));
        // 1,200 regular and 80 limited-time points valid today (a lapsed 40 left out), 300 cash.
        List<String> texts = TestApp.shownTexts(card);
        int points = texts.indexOf("Total points");
        assertEquals(Arrays.asList("Total points", "1,280", "Regular points", "1,200", "Limited-time points", "80", "Cash", "300"),
                texts.subList(points, points + 8));
    }

    /** The R point card: the back key on its terms page starts no second sign-up, and leaves the card in one step. */
    @Test
    public void backOnTheRCardTermsLeavesTheCard() throws Exception {
        MainActivity activity = rPointCardChosen();
        RPCBarcodeActivity card = TestApp.rPointCard(activity, backend.server, "member01", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(card).peekNextStartedActivity());
        assertTrue(card.isFinishing());
    }

    /** A guest's tab bar card button, then "R point card" from the list of point cards. */
    private static MainActivity rPointCardChosen() throws InterruptedException {
        MainActivity activity = TestApp.launchHome();
        TestApp.closeStartedModals(activity);
        TestApp.tabBar(activity).horizontalMenus.performClick();
        TestApp.tapDialogItem("R point card");
        return activity;
    }
}
