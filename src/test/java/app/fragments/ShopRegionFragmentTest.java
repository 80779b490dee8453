/*
 * Drives the my-shop flow from the drawer against a member backend started before each test and
 * stopped after it. One test goes from the region list to a prefecture's shop list and taps a
 * shop; the other taps the net shop row. Both confirm the change by asking the backend for
 * member01's saved shop code, and the first also checks the drawer row. The helpers find rows by
 * model name and the first ListView in a view tree.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import app.drawer.MenuItem;

import backend.BackendServer;

import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.models.common.PrefectureModel;
import com.prirenia.members.models.common.ShopModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My shop: region list → a prefecture's shops → tapping a shop makes it the member's shop. */
@RunWith(RobolectricTestRunner.class)
public class ShopRegionFragmentTest {
    /**
     * Created in setUp and stopped in tearDown for each test; the tests read member01's saved shop
     * code from it.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.memberBackend();
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    @Test
    public void aShopPickedFromItsPrefectureBecomesMyShop() throws Exception {
        MainActivity activity = TestApp.launchHome();
        TestApp.tapDrawerRow(activity, MenuItem.MY_SHOP);
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof ShopRegionFragment));
        ShopRegionFragment regions = (ShopRegionFragment) activity.getCurrentScreen();

        ListView list = regions.shopRegionBinding.listView;
        // The list can still be empty when the screen shows, so the test waits for the row;
        // position returns -1 until it appears.
        assertTrue(TestApp.idleUntil(() -> position(list, "神奈川県") >= 0));
        int kanagawa = position(list, "神奈川県");
        // Here the row's child view is passed, while the shop click below passes null. getChildAt
        // counts only views on screen, so it matches the adapter position only while the list is
        // scrolled to its top.
        list.performItemClick(list.getChildAt(kanagawa), kanagawa, list.getItemIdAtPosition(kanagawa));
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof PrefectureShopFragment));
        PrefectureShopFragment shops = (PrefectureShopFragment) activity.getCurrentScreen();
        assertEquals("神奈川県", shops.getTitle());

        // The shop screen's list is found by walking its view tree, since no binding field for it
        // is used here.
        ListView shopList = listIn(shops.getView());
        assertTrue(TestApp.idleUntil(() -> position(shopList, "横浜店") >= 0));
        int yokohama = position(shopList, "横浜店");
        shopList.performItemClick(null, yokohama, shopList.getItemIdAtPosition(yokohama));
        // The backend's record of member01's shop code proves the tap saved the shop; 1401 is the
        // code the test expects for the Yokohama shop.
        assertTrue(TestApp.idleUntil(() -> "1401".equals(server.myShopCode("member01"))));
        // The drawer's my shop row names the new shop.
        assertTrue(TestApp.idleUntil(() -> TestApp.drawerRowTexts(activity, MenuItem.MY_SHOP).contains("横浜店")));
    }

    /**
     * Depth-first search that returns the first ListView it meets, counting the view itself. It
     * returns null when the tree has none, and callers use the result without a check.
     */
    private static ListView listIn(android.view.View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = listIn(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list position of the row whose prefecture or shop has the name, or -1. */
    private static int position(ListView list, String name) {
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            // && binds tighter than ||, so each model type is compared by its own name field;
            // items of any other type never match.
            if (item instanceof PrefectureModel && name.equals(((PrefectureModel) item).getPrefectureName())
                    || item instanceof ShopModel && name.equals(((ShopModel) item).getShopName())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void theNetShopRowMakesTheNetShopMyShop() throws Exception {
        MainActivity activity = TestApp.launchHome();
        TestApp.tapDrawerRow(activity, MenuItem.MY_SHOP);
        // Waiting for a known prefecture row makes sure the region list has loaded before the net
        // shop row is looked up by its text.
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof ShopRegionFragment
                && position(((ShopRegionFragment) activity.getCurrentScreen()).shopRegionBinding.listView, "北海道") >= 0));
        TestApp.tapListRow(activity.getCurrentScreen().getView(), "Net shop");
        // The expected code comes from the ShopModel.NET_SHOP constant rather than a literal, so
        // the test follows that constant.
        assertTrue(TestApp.idleUntil(() -> ShopModel.NET_SHOP.getShopCode().equals(server.myShopCode("member01"))));
    }
}
