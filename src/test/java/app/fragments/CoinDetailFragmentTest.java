package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import backend.BackendServer;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The coins button shows the holding, and coins are exchanged for points. */
@RunWith(RobolectricTestRunner.class)
public class CoinDetailFragmentTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.backend();
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    @Test
    public void exchangesCoinsForPoints() throws Exception {
        server.setMemberField("member01", "memberType", "02");
        MainActivity activity = TestApp.signedInHome("member01", "Passw0rd1");
        View root = activity.binding.getRoot();
        // The holding after the day's coin grant at the start.
        long held = server.coins("member01");
        TestApp.showCardTab(activity);
        TestApp.tapText(activity.getCurrentScreen().getView(), "Coins");
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof CoinDetailFragment));
        CoinDetailFragment coins = (CoinDetailFragment) activity.getCurrentScreen();
        assertTrue(TestApp.idleUntil(() -> String.valueOf(held).equals(coins.binding.titleText.getText().toString())));

        View form = openForm(activity);
        exchange(form, "300");
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof CoinExchangeResultFragment));
        assertEquals(held - 300, server.coins("member01"));
        assertEquals(3500, server.points("member01"));

        // The result's button goes back to the page that opened the form; the history's newest row:
        // the exchange's category and timing as text, its count signed once.
        TestApp.tapText(root, "Back to About coin exchange");
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof CoinExchangeDescriptionFragment));
        activity.onBackPressed();
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof CoinDetailFragment));
        TestApp.tapText(root, "Coin history");
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof CoinHistoryFragment
                && TestApp.shownTexts(activity.getCurrentScreen().getView()).size() >= 3));
        assertEquals(List.of("コイン交換", "ポイント交換", "-300"), TestApp.shownTexts(activity.getCurrentScreen().getView()).subList(0, 3));
    }

    /** The member spent the coins elsewhere after the form opened: the server refuses with 01. */
    @Test
    public void refusedExchangeShowsTheCodesMessage() throws Exception {
        server.setMemberField("member01", "memberType", "02");
        refuseAnExchange(TestApp.signedInHome("member01", "Passw0rd1"));
    }

    /** Reload after a start-up maintenance leaves one set of the activity's receivers: a refused exchange shows one dialog. */
    @Test
    public void afterAMaintenanceReloadARefusedExchangeShowsOneDialog() throws Exception {
        server.setMemberField("member01", "memberType", "02");
        server.setMaintenanceStatus(1);
        TestApp.signedInBefore("member01", "Passw0rd1");
        MainActivity activity = TestApp.launch();
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof MaintenanceStatusFragment));
        server.setMaintenanceStatus(0);
        TestApp.tapText(activity.getWindow().getDecorView(), "Reload");
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof HomeMainFragment
                && MembersApplication.instance.userSession.isSessionReady()));
        TestApp.closeStartedModals(activity);
        refuseAnExchange(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
    }

    /** From home: the coins, their form, an exchange the server refuses (the coins were spent elsewhere). */
    private void refuseAnExchange(MainActivity activity) throws InterruptedException {
        TestApp.showCardTab(activity);
        TestApp.tapText(activity.getCurrentScreen().getView(), "Coins");
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof CoinDetailFragment));
        View form = openForm(activity);
        server.setMemberField("member01", "coins", 0L);
        exchange(form, "300");
        assertTrue(TestApp.idleUntil(() -> "You do not have enough coins to exchange.".equals(TestApp.dialogMessage())));
        assertTrue(activity.getCurrentScreen() instanceof CoinExchangeFormFragment);
    }

    /** From the coins screen: About coin exchange, then its form. */
    private static View openForm(MainActivity activity) throws InterruptedException {
        View root = activity.binding.getRoot();
        TestApp.tapText(root, "Exchange coins for points");
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof CoinExchangeDescriptionFragment));
        TestApp.tapText(root, "Exchange coins");
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof CoinExchangeFormFragment));
        return activity.getCurrentScreen().getView();
    }

    /** The coin count is picked from the popup; the text field takes the member's password. */
    private static void exchange(View form, String coins) {
        View count = withHint(form, "Number of coins");
        while (!count.isClickable()) {
            count = (View) count.getParent();
        }
        count.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            if (coins.contentEquals(popup.getMenu().getItem(i).getTitle())) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
            }
        }
        withHint(form, "Password").setText("Passw0rd1");
        TestApp.tapText(form, "Exchange");
    }

    /** The first shown text field under the view whose hint is this text. */
    private static TextView withHint(View view, String hint) {
        if (view instanceof TextView && view.isShown() && hint.equals(String.valueOf(((TextView) view).getHint()))) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withHint(((ViewGroup) view).getChildAt(i), hint);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
