package app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.drawer.MenuItem;
import app.fragments.OrderHistoryFragment;
import app.fragments.ProductDetailFragment;
import app.fragments.ProductScanFragment;
import app.fragments.SmartShoppingCartFragment;
import app.fragments.SmartShoppingOrderDetailFragment;
import app.mypage.PurchaseHistoryAdapter;
import app.fragments.SmartShoppingShopDetailFragment;

import backend.BackendServer;

import com.huawei.hms.ml.scan.HmsScanBase;
import com.prirenia.members.R;
import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.models.common.PurchaseDetailsHeader;
import com.prirenia.members.models.common.UserInfoData;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Smart shopping: check in by the shop's QR code, scan an item, add it to the cart, buy, order history. */
@RunWith(RobolectricTestRunner.class)
public class SmartShoppingHandlerTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.memberBackend();
        // Granted before each test, since every flow here goes through the code reader screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    @Test
    public void anItemScannedInTheShopIsBoughtAndListedInTheOrderHistory() throws Exception {
        MainActivity activity = TestApp.launchHome();
        checkIn(activity);
        assertEquals("新宿西口店", activity.getCurrentScreen().getTitle());
        addToCart(activity, "4900000000028");
        buy(activity);
        assertTrue(TestApp.idleUntil(() -> server.orders().size() == 1));
        assertEquals(715L, server.orders().get(0).get("total"));
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof SmartShoppingOrderDetailFragment));

        // The order stays in the order history.
        TestApp.tapDrawerRow(activity, MenuItem.SMART_SHOPPING);
        // The smart shopping row opens a list dialog. Its purchase details entry leads to the
        // order history, while the check-in entry leads to the code reader.
        TestApp.tapDialogItem(activity.getString(R.string.smart_shopping_select_dialog_purchase_details));
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof OrderHistoryFragment));
        RecyclerView orders = activity.getCurrentScreen().getView().findViewById(R.id.smart_shopping_order_history_list);
        PurchaseDetailsHeader order = (PurchaseDetailsHeader) ((PurchaseHistoryAdapter) orders.getAdapter()).headers.get(0);
        assertEquals(server.orders().get(0).get("salesCode"), order.getSlipNumber());
        assertEquals("新宿西口店", order.getStoreName());
    }

    @Test
    public void anItemSoldOutWhileInTheCartIsNotBought() throws Exception {
        MainActivity activity = TestApp.launchHome();
        checkIn(activity);
        addToCart(activity, "4900000000028");
        // The stock drops to zero only after the item is in the cart, so only the buy step can
        // find it sold out. The result should be the cart item error, no order, and the cart still
        // showing.
        server.setStock("4900000000028", 0);
        buy(activity);
        String itemError = activity.getString(R.string.smart_shopping_error_msg_cart_item_error);
        assertTrue(TestApp.idleUntil(() -> itemError.equals(TestApp.dialogMessage())));
        assertTrue(server.orders().isEmpty());
        assertTrue(activity.getCurrentScreen() instanceof SmartShoppingCartFragment);
    }

    /** From the drawer's smart shopping, through the shop's QR code at the entrance, to scanning. */
    private static void checkIn(MainActivity activity) throws InterruptedException {
        // The flag is set before smart shopping opens, so the flow goes from the check-in choice
        // straight to the code reader.
        shoppingTutorialSeen();
        TestApp.tapDrawerRow(activity, MenuItem.SMART_SHOPPING);
        TestApp.tapDialogItem(activity.getString(R.string.smart_shopping_select_dialog_checkin));
        // Handed in as a QR read. The shop detail screen that follows carries the shop's name as
        // its title.
        TestApp.cameraReads(activity, HmsScanBase.QRCODE_SCAN_TYPE, "13010");
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof SmartShoppingShopDetailFragment));
        tap(activity, "Start shopping");
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof ProductScanFragment));
    }

    private static void addToCart(MainActivity activity, String code) throws InterruptedException {
        tap(activity, "Scan");
        // Handed in as an EAN-13 read. The product detail screen must follow before Add to cart
        // can be tapped.
        TestApp.cameraReads(activity, HmsScanBase.EAN13_SCAN_TYPE, code);
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof ProductDetailFragment));
        tap(activity, "Add to cart");
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof ProductScanFragment));
    }

    /** The cart icon opens the cart; buy, and confirm. */
    private static void buy(MainActivity activity) throws InterruptedException {
        ((ProductScanFragment) activity.getCurrentScreen()).productScanBinding.imageView.performClick();
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof SmartShoppingCartFragment));
        tap(activity, "Buy");
        // The positive button exists only once the confirmation AlertDialog is showing, so the
        // test waits for both before the click below.
        assertTrue(TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void shoppingTutorialSeen() {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            // Needs a UserInfoData row, which the signed-in start-up is expected to have stored.
            // Without one, findFirst returns null and this line throws.
            realm.where(UserInfoData.class).findFirst().setShoppingTutorialShown(true);
            realm.commitTransaction();
        }
    }

    /** Taps the view of the screen now showing whose text is text. */
    private static void tap(MainActivity activity, String text) throws InterruptedException {
        // The text is the failure message, so a timeout names the button that never showed.
        assertTrue(text, TestApp.idleUntil(() -> find(activity.getCurrentScreen().getView(), text) != null));
        // The view is looked up again because the wait keeps only a true or false, not the view it
        // found.
        find(activity.getCurrentScreen().getView(), text).performClick();
    }

    private static View find(View view, String text) {
        // A hidden view with the same text is skipped, so the tap reaches the one the user sees.
        // The search is depth-first, and the first match in child order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null means no shown match yet; tap's wait keeps running the looper until one appears or
        // it times out.
        return null;
    }
}
