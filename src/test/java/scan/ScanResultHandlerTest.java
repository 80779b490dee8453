/*
 * Robolectric tests that drive the My page tab into the scan flow. A tap opens a chooser dialog,
 * the chosen item leads to the barcode or QR reader, and TestApp.cameraReads hands a decoded value
 * to the activity. The assertions then read the resulting screen, dialog or started activity.
 * JUnit runs setUp before each test and tearDown after it, so each test takes its backend from
 * TestApp.memberBackend() and gives it to TestApp.stop. setUp grants the camera permission before
 * launch; only the permission test denies it again.
 */
package scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MainTabBinding;
import app.fragments.ScanHistoryFragment;
import app.mypage.ScanHistoryAdapter;

import backend.BackendServer;

import com.huawei.hms.ml.scan.HmsScanBase;
import com.prirenia.members.R;
import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.models.common.ProductModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Product scan: the header's scan chooser, a barcode handed in by the camera, the scan history. */
@RunWith(RobolectricTestRunner.class)
public class ScanResultHandlerTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.memberBackend();
        // Granted by default so the other tests reach the reader without answering a permission
        // request. theReaderOpensOnceTheCameraIsAllowed overrides this with a denial before it
        // launches the activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        // JUnit calls this after each test, failed ones included, so the backend is handed back
        // even when an assertion throws.
        TestApp.stop(server);
    }

    @Test
    public void aScannedBarcodeTopsTheScanHistory() throws Exception {
        MainActivity activity = TestApp.launchHome();
        ((MainTabBinding) activity.layoutBinding.navBinding).mypageTabLayout.performClick();
        TestApp.tapDialogItem(activity.getString(R.string.dialog_scan_select_item_barcode));

        // The camera reads an EAN-13 code.
        TestApp.cameraReads(activity, HmsScanBase.EAN13_SCAN_TYPE, "4900000000042");
        // After a read the app offers a choice; the history entry is picked here, and the next
        // assertions expect it to lead to ScanHistoryFragment.
        TestApp.tapDialogItem(activity.getString(R.string.scan_history_select_list));

        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof ScanHistoryFragment));
        RecyclerView list = ((ScanHistoryFragment) activity.getCurrentScreen()).binding.getRoot().findViewById(R.id.scan_list);
        // The backend records a scanned code at the head of the member's history and removes an
        // earlier copy first, so a re-scan moves the code instead of adding a row. The count of 3
        // therefore rests on the seeded history plus this scan. Waiting on the count also waits
        // for the list to load.
        assertTrue(TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 3));
        // Row 0 is the newest scan, because the backend puts each recorded code at index 0; the
        // expected name is the seed's product for the scanned EAN-13 code.
        assertEquals("延長コード 3m", ((ProductModel) ((ScanHistoryAdapter) list.getAdapter()).items.get(0)).getItemName());
    }

    @Test
    public void theReaderOpensOnceTheCameraIsAllowed() throws Exception {
        // The denial replaces the grant from setUp, so tapping the barcode item has to end in a
        // permission request instead of the reader.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        MainActivity activity = TestApp.launchHome();
        ((MainTabBinding) activity.layoutBinding.navBinding).mypageTabLayout.performClick();
        TestApp.tapDialogItem(activity.getString(R.string.dialog_scan_select_item_barcode));

        // The system asks for the camera, and the user allows it.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // Robolectric shows no system prompt, so the test plays the user's answer. It grants the
        // permission in the shadow application first, so a later permission check passes. Then it
        // calls the activity's callback with the same request code and a granted result, as the
        // platform would.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {android.content.pm.PackageManager.PERMISSION_GRANTED});
        // The reader fragment becomes the current screen only after the granted result has been
        // delivered.
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof app.fragments.BarcodeReaderFragment));
    }

    @Test
    public void productDetailsOpenTheProductPageAndTheReaderReadsTheNextBarcode() throws Exception {
        MainActivity activity = TestApp.launchHome();
        // Closed first so that ShadowDialog.getLatestDialog below picks up the scan's dialog and
        // not one the home screen opened.
        TestApp.closeStartedModals(activity);
        ((MainTabBinding) activity.layoutBinding.navBinding).mypageTabLayout.performClick();
        TestApp.tapDialogItem(activity.getString(R.string.dialog_scan_select_item_barcode));
        TestApp.cameraReads(activity, HmsScanBase.EAN13_SCAN_TYPE, "4900000000042");
        TestApp.tapDialogItem(activity.getString(R.string.scan_history_select_detail));
        // Kept so the final wait can tell the second read's dialog apart from this one: it needs a
        // different dialog that is showing.
        android.app.Dialog scanned = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The page opens, and the finish listener runs 2 s later (a null one threw).
        assertTrue(TestApp.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("100042"));
        // Advancing the main looper by 3 s lets the listener due 2 s after the page opens run
        // before the next read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));

        TestApp.cameraReads(activity, HmsScanBase.EAN13_SCAN_TYPE, "4900000000035");
        // A new dialog that is showing proves the reader took the second code after the product
        // page was opened.
        assertTrue(TestApp.idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != scanned
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()));
    }

    @Test
    public void aQrCodeShowsItsText() throws Exception {
        MainActivity activity = TestApp.launchHome();
        ((MainTabBinding) activity.layoutBinding.navBinding).mypageTabLayout.performClick();
        TestApp.tapDialogItem(activity.getString(R.string.dialog_scan_select_item_qrcode));
        TestApp.cameraReads(activity, HmsScanBase.QRCODE_SCAN_TYPE, "Welcome to Prirenia");
        // The full-screen reader hides the whole tab bar centre, the My page square too.
        assertFalse(activity.layoutBinding.leftIcon.isShown());
        // All three conditions are needed: a dialog, showing, with the detail view. An earlier
        // dialog without that view is then not taken for the QR result.
        assertTrue(TestApp.idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.detail) != null));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("Welcome to Prirenia", ((android.widget.TextView) dialog.findViewById(R.id.detail)).getText().toString());
        ((android.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The outcome is not asserted; the wait only gives the dismissed dialog time to close
        // before the next read.
        TestApp.idleUntil(() -> !dialog.isShowing());
        TestApp.cameraReads(activity, HmsScanBase.QRCODE_SCAN_TYPE, "Second code");
        // The second QR read must raise a new dialog, which shows the reader still reads after the
        // first result is dismissed.
        assertTrue(TestApp.idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != dialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()));
    }
}
