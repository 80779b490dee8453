package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.databinding.MemberCardBinding;
import app.databinding.PointHistoryBinding;

import backend.BackendServer;

import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 16: the points entry of the card tab shows the balance, its details and the history page. */
@RunWith(RobolectricTestRunner.class)
public class PointDetailFragmentTest {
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
    public void showsTheBalanceAndOpensTheHistory() throws Exception {
        server.setMemberField("member01", "memberType", "02");
        MainActivity activity = TestApp.signedInHome("member01", "Passw0rd1");
        activity.layoutBinding.centerIcon.performClick();
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof NewMemberCardFragment));
        NewMemberCardFragment tab = (NewMemberCardFragment) activity.getCurrentScreen();
        ((MemberCardBinding) tab.binding).fifthLabel.performClick();
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof PointDetailFragment));
        PointDetailFragment points = (PointDetailFragment) activity.getCurrentScreen();
        PointHistoryBinding views = (PointHistoryBinding) points.binding;
        assertTrue(TestApp.idleUntil(() -> "4,100".equals(views.emptyText.getText().toString())));

        views.pointListArea.performClick();
        // A member page: it opens through the shop site's session entry.
        assertTrue(TestApp.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().startsWith("https://www.shop.example/apllp"));
        assertTrue(page.getData().getQueryParameter("_ru").matches("/member/EPM01800\\.html.*#history"));
    }
}
