package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.os.Looper;
import android.widget.ListView;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.menu.MenuItemType;

import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyPageFragmentTest {
    @Rule
    public final TestApp.Server backend = new TestApp.Server();

    /** Taps the tab bar's My page and waits for the menu's rows. */
    static MyPageFragment showMyPage(MainActivity activity) throws InterruptedException {
        TestApp.touchText(activity.layoutBinding.getRoot(), "My page");
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof MyPageFragment
                && ((MyPageFragment) activity.getCurrentScreen()).viewModel != null));
        return (MyPageFragment) activity.getCurrentScreen();
    }

    /** What reached RxJava's error handler (on a phone, each would end the app). */
    private final List<Throwable> undelivered = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        RxJavaPlugins.setErrorHandler(undelivered::add);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * Runs the app until done holds (20 s at most), as on a slow network: while its main thread
     * works, the stand-in, which answers under its own lock, answers no request.
     */
    private boolean idleOnASlowNetworkUntil(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(1)) {
            synchronized (backend.server) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            }
            if (done.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /** Taps a menu row as the list would (its position counts the list's header). */
    static void tapRow(MyPageFragment page, MenuItemType row) {
        int position = page.viewModel.items.indexOf(row);
        assertTrue(row + " is not on the menu", position >= 0);
        ListView list = page.binding.listView.getWrappedList();
        position += list.getHeaderViewsCount();
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
    }

    @Test
    public void theCentreTabIsMyPageWithItsHeaderAndTheCardCircleShowsTheCard() throws Exception {
        MainActivity activity = TestApp.launchHome();
        showMyPage(activity);
        assertTrue(TestApp.shownTexts(TestApp.tabBar(activity).getRoot()).contains("Online shop"));
        // While My page is shown, the Coupons tab shows its label and no mark.
        assertEquals(Arrays.asList("Coupons"), TestApp.shownTexts(activity.layoutBinding.contentBinding.row1));
        TestApp.touchText(activity.layoutBinding.contentBinding.getRoot(), "Card");
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof NewMemberCardFragment));
    }

    /** My page's header says Scan on the part that opens the scan chooser, and no word there names another action. */
    @Test
    public void myPagesHeaderScanOpensTheScanChooser() throws Exception {
        MainActivity activity = TestApp.launchHome();
        showMyPage(activity);
        assertEquals(Arrays.asList("Scan", "Online shop"), TestApp.shownTexts(TestApp.tabBar(activity).mypageTabLayout));
        TestApp.touchText(TestApp.tabBar(activity).mypageTabLayout, "Scan");
        assertTrue(TestApp.idleUntil(() -> TestApp.dialogItems().contains("Scan history")));
    }

    @Test
    public void theFaqRowOpensTheFaqPageInTheAppBrowser() throws Exception {
        MainActivity activity = TestApp.launchHome();
        tapRow(showMyPage(activity), MenuItemType.FAQ);
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof BrowserFragment));
        assertEquals("https://my.shop.example/app/info/faq/", TestApp.browserUrl(activity));
    }

    /**
     * A member comes back to My page after the coins changed on the server: its loads run to their
     * end, the menu shows the coins they brought, and no late error is left for RxJava's handler.
     */
    @Test
    public void aMembersMyPageShowsWhatItsLoadsBroughtWithNoErrorLeftOver() throws Exception {
        TestApp.signedIn("member01", "Passw0rd1");
        MainActivity activity = TestApp.launchHome();
        showMyPage(activity);
        backend.server.setMemberField("member01", "coins", 2000L);
        TestApp.touchText(activity.layoutBinding.getRoot(), "Home");
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof HomeMainFragment));
        TestApp.touchText(activity.layoutBinding.getRoot(), "My page");
        assertTrue(idleOnASlowNetworkUntil(() -> activity.getCurrentScreen() instanceof MyPageFragment
                && TestApp.shownTexts(activity.getCurrentScreen().getView()).contains("2000")));
        assertEquals(Collections.emptyList(), undelivered);
    }

    /**
     * The phone turns while My page loads (the stand-in answers once it has turned): the page that
     * went builds no menu when its loads end, and the new activity's My page works.
     */
    @Test
    public void myPageTurnedWhileItLoadsDoesNotCrash() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(TestApp.idleUntil(() -> controller.get().getCurrentScreen() instanceof HomeMainFragment));
        TestApp.touchText(controller.get().layoutBinding.getRoot(), "My page");
        MainActivity activity;
        synchronized (backend.server) {
            assertTrue(TestApp.idleUntil(() -> controller.get().getCurrentScreen() instanceof MyPageFragment));
            activity = TestApp.turn(controller, Configuration.ORIENTATION_LANDSCAPE);
        }
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof HomeMainFragment));
        // The user taps once the home has settled: a tap right after the turn, while late answers
        // still came in, at times switched no tab (the same tap a moment later did).
        TestApp.closeStartedModals(activity);
        showMyPage(activity);
        assertEquals(Collections.emptyList(), undelivered);
    }
}
