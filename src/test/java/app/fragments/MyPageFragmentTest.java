package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import java.util.Arrays;

import app.menu.MenuItemType;

import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
