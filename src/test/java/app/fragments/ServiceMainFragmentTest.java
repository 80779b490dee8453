/*
 * Checks the services tab end to end against a test backend held by a JUnit rule. It launches the
 * home screen, closes any modals it started, taps the tab and waits until the services screen has
 * an adapter. It then checks the row count and the first service's name, clicks the first row, and
 * expects a view intent for the store page.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.models.common.ServiceModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceMainFragmentTest {
    @Rule
    public final TestApp.Server backend = new TestApp.Server();

    @Test
    public void theServiceTabListsTheServerServicesAndOpensOne() throws Exception {
        MainActivity activity = TestApp.launchHome();
        TestApp.closeStartedModals(activity);
        activity.layoutBinding.contentBinding.row4.performClick();
        // Both conditions are needed because the screen can be current before its adapter is set,
        // and the count check below reads the adapter.
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof ServiceMainFragment
                && ((ServiceMainFragment) activity.getCurrentScreen()).adapter != null));
        ServiceMainFragment services = (ServiceMainFragment) activity.getCurrentScreen();
        assertEquals(3, services.adapter.getCount());
        assertEquals("オンラインストア", ((ServiceModel) services.adapter.getItem(0)).getName1());

        ListView list = services.binding.listView.getWrappedList();
        list.performItemClick(null, 0, list.getItemIdAtPosition(0));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.shop.example/store/", opened.getDataString());
    }
}
