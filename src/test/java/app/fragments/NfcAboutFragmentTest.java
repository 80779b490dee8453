/*
 * Makes the phone report NFC hardware that is present and switched on, opens the scan chooser from
 * the tab bar as a guest, and picks the touch item so that the scan modal starts. The test then
 * hands that modal an NDEF_DISCOVERED intent with a text record. The failed search offers a help
 * link, and tapping it should add NfcAboutFragment to the main activity, whose WebView loads the
 * bundled help page. The server started in the test is stopped after it.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.databinding.WebBinding2;

import backend.BackendServer;

import com.prirenia.members.R;
import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.activities.ModalActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNfcAdapter;

/** Touch scanning: a tag that gives no product offers the help on touch scanning. */
@RunWith(RobolectricTestRunner.class)
public class NfcAboutFragmentTest {
    private BackendServer server;

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    @Test
    public void aFailedTouchOffersTheTouchScanningHelp() throws Exception {
        server = TestApp.backend();
        TestApp.tutorialSeen();
        // The phone has NFC, switched on.
        Application app = RuntimeEnvironment.getApplication();
        // All three settings are made before launchHome, so the activity finds NFC present and on
        // from its start.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
        MainActivity activity = TestApp.launchHome();
        // Closing the modals started at launch makes the next started activity the one that the
        // scan choice opens.
        TestApp.closeStartedModals(activity);
        TestApp.tabBar(activity).mypageTabLayout.performClick();
        // The chooser item is picked by its string resource, so the test follows the app's own
        // wording.
        TestApp.tapDialogItem(activity.getString(R.string.dialog_scan_select_item_touch));
        assertTrue(TestApp.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        // A controller is kept, rather than a bare activity, so that the tag intent can be
        // delivered to the running modal.
        ActivityController<ModalActivity> scan = TestApp.startModalController(activity);

        // The guest holds the phone to a product's tag; the search needs a member, so it fails.
        NdefMessage tagText = new NdefMessage(NdefRecord.createTextRecord("en", "4900000000042"));
        // newIntent hands the tag to the modal that is already running, as when a tag is held to
        // the phone while the scan is open; the mock tag and the message array travel as extras.
        scan.newIntent(new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_TAG, ShadowNfcAdapter.createMockTag())
                .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new Parcelable[] {tagText}));
        // The decor view covers the modal's whole window, so the help text is found wherever it is
        // laid out.
        View screen = scan.get().getWindow().getDecorView();
        assertTrue(TestApp.idleUntil(() -> TestApp.shownTexts(screen).contains("About touch scanning")));
        TestApp.tapText(screen, "About touch scanning");

        // The help page is looked for in the main activity, not in the scan modal where the link
        // was tapped.
        assertTrue(TestApp.idleUntil(() -> aboutPage(activity) != null));
        WebBinding2 page = (WebBinding2) androidx.databinding.DataBindingUtil.getBinding(aboutPage(activity).getView());
        assertEquals("file:///android_asset/html/about_nfc.html", shadowOf(page.webView).getLastLoadedUrl());
    }

    /**
     * Walks the main activity's top-level fragments and returns the first NfcAboutFragment, or
     * null while none is added; idleUntil polls on that null.
     */
    private static NfcAboutFragment aboutPage(MainActivity activity) {
        for (Fragment shown : activity.getSupportFragmentManager().getFragments()) {
            if (shown instanceof NfcAboutFragment) {
                return (NfcAboutFragment) shown;
            }
        }
        return null;
    }
}
