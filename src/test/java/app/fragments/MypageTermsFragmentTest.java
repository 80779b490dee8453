/*
 * Opens the three children of the drawer's About row in turn on one home, checking what each
 * screen shows: the terms as a bundled HTML asset in a WebView, the licences as a non-empty list,
 * and the privacy page in the in-app browser.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import app.drawer.MenuItem;

import com.prirenia.members.R;
import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MypageTermsFragmentTest {
    @Rule
    public final TestApp.Server backend = new TestApp.Server();

    @Test
    public void theAboutMenuShowsTermsLicencesAndPrivacy() throws Exception {
        MainActivity activity = TestApp.launchHome();
        TestApp.tapDrawerChild(activity, MenuItem.ABOUT, MenuItem.TERMS);
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof MypageTermsFragment));
        WebView terms = activity.getCurrentScreen().getView().findViewById(R.id.terms_web_view);
        // Robolectric's WebView shadow records the URL passed to it, so the asset path can be
        // checked without rendering the page.
        assertEquals("file:///android_asset/html/terms.html", shadowOf(terms).getLastLoadedUrl());

        TestApp.tapDrawerChild(activity, MenuItem.ABOUT, MenuItem.LICENSE);
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof LicenseFragment));
        // The licence list is taken as the first child of the fragment's root ViewGroup; a
        // different layout would make this cast fail.
        android.widget.ListView licences = (android.widget.ListView) ((android.view.ViewGroup) activity.getCurrentScreen().getView()).getChildAt(0);
        assertTrue(licences.getAdapter().getCount() > 0);

        TestApp.tapDrawerChild(activity, MenuItem.ABOUT, MenuItem.PRIVACY);
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof BrowserFragment));
        // The privacy page opens in the app's own browser screen, not as a started activity.
        assertEquals("https://my.retailer.example/app/info/privacy.php", TestApp.browserUrl(activity));
    }
}
