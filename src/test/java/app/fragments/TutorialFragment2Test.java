/*
 * Runs the first-launch tutorial from a fresh launch against a test backend. It taps each page's
 * first button and checks that the pager moves one page per tap. It then presses the terms page's
 * button and expects the home tab and a saved flag that the tutorial was shown. PAGES lists the
 * page classes in pager order; page finds the live child fragment of a class, and button finds the
 * first Button in its view.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import backend.BackendServer;

import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first-launch tutorial: its pages lead to "Agree and start", which opens the home tab. */
@RunWith(RobolectricTestRunner.class)
public class TutorialFragment2Test {
    /**
     * Entry i must be the class of pager page i, because the loop compares getCurrentItem with i +
     * 1 after tapping page i.
     */
    private static final Class<?>[] PAGES = {TutorialCouponFragment.class, TutorialPointFragment.class,
            TutorialCoinFragment.class, TutorialShopFragment.class, TutorialTermsFragment.class};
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
    public void thePagesLeadToAgreeAndStartWhichOpensHome() throws Exception {
        MainActivity activity = TestApp.launch();
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof TutorialFragment2));
        TutorialFragment2 tutorial = (TutorialFragment2) activity.getCurrentScreen();

        // The coupon page's first tap asks for the notification permission and stays on the page.
        tap(tutorial, 0);
        assertEquals(0, tutorial.presenter.binding.viewPager.getCurrentItem());
        // With five pages this taps pages 0 to 3, so the last tap moves to index 4, the terms
        // page, whose button is pressed after the loop.
        for (int page = 0; page < PAGES.length - 1; page++) {
            tap(tutorial, page);
            final int next = page + 1;
            assertTrue("page " + next, TestApp.idleUntil(() -> tutorial.presenter.binding.viewPager.getCurrentItem() == next));
        }
        Button agree = button(page(tutorial, PAGES.length - 1));
        assertEquals("Agree and start", agree.getText().toString());
        agree.performClick();

        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof HomeMainFragment));
        // Mode 0 is Context.MODE_PRIVATE; the default of false makes the check fail if the flag
        // was never written.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("AppStatus", 0)
                .getBoolean("TutorialDisplayed", false));
    }

    private static void tap(TutorialFragment2 tutorial, int index) throws InterruptedException {
        // The wait's result is not asserted; if the page never appears, page returns null and the
        // click line throws.
        TestApp.idleUntil(() -> page(tutorial, index) != null && page(tutorial, index).getView() != null);
        button(page(tutorial, index)).performClick();
    }

    private static Fragment page(TutorialFragment2 tutorial, int index) {
        for (Fragment f : tutorial.getChildFragmentManager().getFragments()) {
            // The class must match exactly, so a subclass of a page class is not found.
            if (f.getClass() == PAGES[index]) {
                return f;
            }
        }
        return null;
    }

    private static Button button(Fragment page) {
        return find(page.getView());
    }

    private static Button find(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button b = find(((ViewGroup) view).getChildAt(i));
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }
}
