package app.handlers;

import static org.junit.Assert.assertTrue;

import android.view.View;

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

        View deleteAll = activity.findViewById(R.id.history_delete_all);
        assertTrue(deleteAll.isShown());
        deleteAll.performClick();
        TestApp.tapDialogItem("はい");
        assertTrue(TestApp.idleUntil(() -> server.scanHistory("member01").isEmpty()));
        assertTrue(TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 0));
    }
}
