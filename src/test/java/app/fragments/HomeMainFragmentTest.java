/*
 * Exercises the home tab's fragment against a test backend: its category tabs switch the pager,
 * and it raises popups after loading, namely the day's coin grant dialog, the news modal and the
 * initial login coupon dialog. Popups are found either as child fragments by tag or as activity
 * starts recorded by Robolectric. The test drives modals by hand: it starts them, closes them and
 * passes their result back to the main activity. One test installs an RxJava error handler, so
 * teardown resets RxJava's plugins before stopping the server.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.view.View;

import app.handlers.HomePresenter;

import backend.BackendServer;

import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.activities.ModalActivity;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The home tab: top contents of the category chosen in its tab row; its news popup. */
@RunWith(RobolectricTestRunner.class)
public class HomeMainFragmentTest {

    private BackendServer server;

    @After
    public void stop() {
        // Resetting here keeps the error handler installed by one test from catching errors in
        // later tests.
        RxJavaPlugins.reset();
        TestApp.stop(server);
    }

    @Test
    public void categoryTabsShowTheirArticles() throws Exception {
        server = TestApp.backend();
        TestApp.tutorialSeen();
        HomeMainFragment home = (HomeMainFragment) TestApp.launchHome().getCurrentScreen();
        assertTrue(TestApp.idleUntil(() -> TestApp.shownTexts(home.getView()).contains("公式SNS")));
        HomePresenter presenter = home.binding.viewModel;
        // The pager must have been laid out with a non-zero height before its pages are checked.
        assertTrue(home.binding.pager.getHeight() > 0);

        // The tab's text view sits inside the clickable tab, so the click goes to its parent.
        View flyerTab = (View) TestApp.viewWithText(home.binding.listA, "チラシ").getParent();
        flyerTab.performClick();
        assertTrue(TestApp.idleUntil(() -> home.binding.pager.getCurrentItem() == 1));
        // Asks the presenter's pager adapter for the page at position 1, the one the flyer tab
        // selected.
        HomeArticleListFragment flyers =
                (HomeArticleListFragment) presenter.pagerAdapter.instantiateItem(home.binding.pager, 1);
        assertEquals(View.VISIBLE, flyers.binding.titleView.getVisibility());
        // The flyer category shows its title but has no articles from the test backend.
        assertEquals(0, flyers.presenter.listAdapter.getItemCount());
    }

    @Test
    public void newsPopupShowsOnceADay() throws Exception {
        server = TestApp.backend();
        TestApp.tutorialSeen();
        TestApp.signedIn("member01", "Passw0rd1");
        // Written before launch, so home reads the first login as already finished.
        RuntimeEnvironment.getApplication().getSharedPreferences("AppStatus", 0).edit()
                .putBoolean("SavedFirstLoginFinish", true).commit();
        MainActivity activity = TestApp.launchHome();
        // The day's coin grant shows first; a tap closes it and the home goes on to the news.
        HomeMainFragment home = (HomeMainFragment) activity.getCurrentScreen();
        assertTrue(TestApp.idleUntil(() -> home.getChildFragmentManager().findFragmentByTag("CoinGrantDialog") != null));
        ((androidx.fragment.app.DialogFragment) home.getChildFragmentManager().findFragmentByTag("CoinGrantDialog")).getView().performClick();
        assertTrue(TestApp.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        // Kept because receiveResult needs the intent that the result answers.
        android.content.Intent popupIntent = shadowOf(activity).peekNextStartedActivity();
        ModalActivity popup = TestApp.startModal(activity);
        assertTrue(TestApp.modalScreen() instanceof NewsNotificationTopFragment);
        assertTrue(TestApp.shownTexts(popup.getWindow().getDecorView()).contains("新商品のお知らせ"));
        popup.onBackPressed();
        assertTrue(popup.isFinishing());
        // Robolectric does not deliver the modal's result by itself, so the popup's result code is
        // passed back to the main activity here.
        shadowOf(activity).receiveResult(popupIntent, shadowOf(popup).getResultCode(), null);
        // The outcome of this wait is not asserted; it gives the activity time to allow modals
        // again.
        TestApp.idleUntil(() -> activity.modalAllowed);

        // The next home load decides the popups again: the closed news does not come back today.
        ((HomeMainFragment) activity.getCurrentScreen()).binding.viewModel.processPendingNavigation();
        // Reruns the popup decision, and the absence of a new activity start shows that the closed
        // news was not offered again.
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void theDaysCoinGrantAddsTheCoinsAndShowsItsPopup() throws Exception {
        server = TestApp.backend();
        // Read before launch, so the difference after launch is exactly the grant.
        long held = server.coins("member01");
        MainActivity activity = TestApp.launchSignedIn("member01", "Passw0rd1");
        HomeMainFragment home = (HomeMainFragment) activity.getCurrentScreen();
        assertTrue(TestApp.idleUntil(() -> home.getChildFragmentManager().findFragmentByTag("CoinGrantDialog") != null));
        androidx.fragment.app.DialogFragment popup =
                (androidx.fragment.app.DialogFragment) home.getChildFragmentManager().findFragmentByTag("CoinGrantDialog");
        // The popup shows 10, and the server holding must rise by the same 10: held 500 would
        // become 510.
        assertTrue(TestApp.shownTexts(popup.getView()).contains("10"));
        assertEquals(held + 10, server.coins("member01"));
    }

    @Test
    public void turnedWithTheCoinPopupOpenTheHomeShowsAgain() throws Exception {
        server = TestApp.backend();
        TestApp.signedInBefore("member01", "Passw0rd1");
        // What reached RxJava's error handler (on a phone, each would end the app).
        List<Throwable> undelivered = new CopyOnWriteArrayList<>();
        // Errors RxJava cannot deliver to a subscriber go into this list instead of the default
        // handler.
        RxJavaPlugins.setErrorHandler(undelivered::add);
        // Built through a controller rather than TestApp.launchHome, so TestApp.turn can rotate
        // it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(TestApp.idleUntil(() -> controller.get().getCurrentScreen() instanceof HomeMainFragment
                && controller.get().getCurrentScreen().getChildFragmentManager().findFragmentByTag("CoinGrantDialog") != null));
        // The popup goes with the turn; the home that had it loads nothing into the new activity.
        MainActivity activity = TestApp.turn(controller, Configuration.ORIENTATION_LANDSCAPE);
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof HomeMainFragment));
        TestApp.closeStartedModals(activity);
        assertTrue(TestApp.shownTexts(activity.getCurrentScreen().getView()).contains("公式SNS"));
        // An empty list means no stream left from the old home raised an undelivered error after
        // the turn.
        assertEquals(Collections.emptyList(), undelivered);
    }

    @Test
    public void aFirstLoginShowsTheInitialLoginCouponWhenTheLoginCloses() throws Exception {
        server = TestApp.backend();
        TestApp.tutorialSeen();
        TestApp.firstLoginFinished();
        // Stamps the member's first login time as the current moment in yyyyMMddHHmmss form, so
        // the login below is handled as the first.
        server.setMemberField("member01", "firstLoginDateTime", new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()));
        MainActivity activity = TestApp.launchHome();
        TestApp.closeStartedModals(activity);
        ModalActivity login = LoginFragmentTest.logIn(activity, "member01", "Passw0rd1");
        assertTrue(TestApp.idleUntil(login::isFinishing));
        // The login modal's result is handed back by hand, as with the news popup, and the coupon
        // dialog is awaited only after that.
        shadowOf(activity).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), null);

        HomeMainFragment home = (HomeMainFragment) activity.getCurrentScreen();
        assertTrue(TestApp.idleUntil(() -> home.getChildFragmentManager().findFragmentByTag("CouponDetailDialog") != null));
    }
}
