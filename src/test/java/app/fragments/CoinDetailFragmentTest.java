package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.PopupMenu;

import app.databinding.CoinExchangeBinding;
import app.databinding.CoinInfoBinding;
import app.databinding.ExchangeCoinBinding;

import backend.BackendServer;

import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import static org.robolectric.Shadows.shadowOf;

/** Job 17: the coins button shows the holding, and coins are exchanged for points. */
@RunWith(RobolectricTestRunner.class)
public class CoinDetailFragmentTest {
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
    public void exchangesCoinsForPoints() throws Exception {
        server.setMemberField("member01", "memberType", "02");
        MainActivity activity = TestApp.signedInHome("member01", "Passw0rd1");
        // The holding after the day's coin grant at the start.
        long held = server.coins("member01");
        TestApp.tabBar(activity).bannerLayout.performClick();
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof CoinDetailFragment));
        CoinDetailFragment coins = (CoinDetailFragment) activity.getCurrentScreen();
        assertTrue(TestApp.idleUntil(() -> String.valueOf(held).equals(coins.binding.titleText.getText().toString())));

        ((CoinInfoBinding) coins.binding).linearLayout.performClick();
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof CoinExchangeDescriptionFragment));
        CoinExchangeBinding description = androidx.databinding.DataBindingUtil.getBinding(activity.getCurrentScreen().getView());
        description.exchangeButton.performClick();
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof CoinExchangeFormFragment));
        CoinExchangeFormFragment form = (CoinExchangeFormFragment) activity.getCurrentScreen();
        ExchangeCoinBinding views = (ExchangeCoinBinding) form.binding;

        views.mPopupLayout.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(0));
        views.searchInput.setText("Passw0rd1");
        views.mSubmitButton.performClick();
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof CoinExchangeResultFragment));
        assertEquals(held - 100, server.coins("member01"));
        assertEquals(3300, server.points("member01"));
    }
}
