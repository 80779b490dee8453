package app.handlers;

import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import app.drawer.MenuItem;
import app.fragments.ScanHistoryFragment;

import backend.BackendServer;

import com.prirenia.members.R;
import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The scan history screen: its list from the server, and "Delete all" in its toolbar. */
@RunWith(RobolectricTestRunner.class)
public class ScanHistoryPresenterTest {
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
    public void deleteAllEmptiesTheHistory() throws Exception {
        MainActivity activity = TestApp.launchHome();
        TestApp.tapDrawerRow(activity, MenuItem.SCAN_HISTORY);
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof ScanHistoryFragment));
        RecyclerView list = activity.getCurrentScreen().getView().findViewById(R.id.scan_list);
        assertTrue(TestApp.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));

        TextView deleteAll = activity.findViewById(R.id.history_delete_all);
        assertTrue(deleteAll.isShown());
        // The word reads on its ground on the red bar, and greyed it looks different.
        int ground = ((ColorDrawable) deleteAll.getBackground()).getColor(), shown = deleteAll.getCurrentTextColor();
        assertTrue(ColorUtils.calculateContrast(shown, ground) >= 4.5);
        deleteAll.performClick();
        TestApp.tapDialogItem("はい");
        assertTrue(TestApp.idleUntil(() -> server.scanHistory("member01").isEmpty()));
        assertTrue(TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 0));
        assertTrue(TestApp.idleUntil(() -> deleteAll.getCurrentTextColor() != shown));
        assertTrue(ColorUtils.calculateContrast(deleteAll.getCurrentTextColor(), ground) >= 2.5);
    }
}
