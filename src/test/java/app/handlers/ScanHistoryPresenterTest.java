package app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import app.drawer.MenuItem;
import app.fragments.MypageTermsFragment;
import app.fragments.ScanHistoryFragment;

import backend.BackendServer;

import com.prirenia.members.R;
import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The scan history screen: its list from the server, and "Delete all" in its toolbar, which keeps the bar's parts readable. */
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

    /**
     * At 320 dp the history bar shows Close, its title, Delete all and Weather, and beside the Points
     * square News with a two-digit count on one line; a Back bar with a long title keeps News readable too.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theBarsKeepNewsAndTheirPartsReadable() throws Exception {
        // Nine more unread news make a two-digit count.
        JSONObject seed = new JSONObject(BackendServer.defaultSeed());
        JSONArray news = seed.getJSONArray("news");
        for (int i = 4; i <= 12; i++) {
            news.put(new JSONObject(news.getJSONObject(0).toString()).put("no", "N" + (1000 + i)).put("popup", 0));
        }
        server.stop();
        server = new BackendServer(seed.toString()).start(0).useAsApiHost();
        MainActivity activity = TestApp.launchHome();
        TestApp.tapDrawerRow(activity, MenuItem.SCAN_HISTORY);
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof ScanHistoryFragment));
        View bar = TestApp.tabBar(activity).getRoot();
        TextView count = TestApp.tabBar(activity).infoText;
        assertTrue(TestApp.idleUntil(() -> count.isShown() && count.getText().length() == 2));
        for (String part : new String[] {"Close", "Delete all", "Weather", "News"}) {
            assertReadable(bar, (TextView) TestApp.viewWithText(bar, part), 1);
        }
        assertReadable(bar, (TextView) TestApp.viewWithText(bar, "読み取り履歴"), 2);
        assertReadable(bar, count, 1);

        TestApp.tapDrawerChild(activity, MenuItem.ABOUT, MenuItem.TERMS);
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof MypageTermsFragment));
        assertReadable(bar, (TextView) TestApp.viewWithText(bar, "News"), 1);
        assertReadable(bar, count, 1);
    }

    /** The text lies within the bar, in at most lines lines, none of them cut short. */
    private static void assertReadable(View bar, TextView text, int lines) {
        int[] at = new int[2];
        text.getLocationInWindow(at);
        assertTrue(text.getText() + " leaves the bar", at[0] >= 0 && at[0] + text.getWidth() <= bar.getWidth());
        Layout layout = text.getLayout();
        assertTrue(text.getText() + " breaks into " + layout.getLineCount() + " lines", layout.getLineCount() <= lines);
        for (int line = 0; line < layout.getLineCount(); line++) {
            assertEquals(0, layout.getEllipsisCount(line));
            assertTrue(text.getText() + " is cut", layout.getLineWidth(line) <= text.getWidth() - text.getTotalPaddingLeft() - text.getTotalPaddingRight());
        }
    }
}
