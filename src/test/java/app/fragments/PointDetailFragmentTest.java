package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;

import app.databinding.PointHistoryBinding;

import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.models.common.PointHistoryItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The header and the card tab's points show the balance, its details by year and the history page. */
@RunWith(RobolectricTestRunner.class)
public class PointDetailFragmentTest {
    @Rule
    public final TestApp.Server backend = new TestApp.Server();

    @Test
    public void showsTheBalanceItsPartsAndOpensTheHistory() throws Exception {
        // member06: 4,321 points (1,000 lapse this fiscal year, 1,500 the next), 355 limited-time
        // points in use, 80 starting later, 125 shop limited points.
        MainActivity activity = TestApp.signedInHome("member06", "Passw0rd6");
        assertTrue(TestApp.idleUntil(() -> TestApp.shownTexts(TestApp.tabBar(activity).getRoot()).contains("4,676")));
        TestApp.showCardTab(activity);
        TestApp.tapText(activity.getCurrentScreen().getView(), "Points");
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof PointDetailFragment));
        PointDetailFragment points = (PointDetailFragment) activity.getCurrentScreen();
        View screen = points.getView();
        assertTrue(TestApp.idleUntil(() -> TestApp.shownTexts(screen).contains("4,676")));
        assertEquals(List.of("Limited-time points in use", "355", "pt"), row(screen, "Limited-time points in use"));
        assertEquals(List.of("Limited-time points starting later", "80", "pt"), row(screen, "Limited-time points starting later"));
        assertEquals(List.of("Shop limited points", "125", "pt"), row(screen, "Shop limited points"));
        ListAdapter years = ((PointHistoryBinding) points.binding).listView.getAdapter();
        List<String> amounts = new ArrayList<>();
        for (int i = 0; i < years.getCount(); i++) {
            amounts.add(((PointHistoryItem) years.getItem(i)).getPointLabel());
        }
        assertTrue(amounts.toString(), amounts.containsAll(List.of("1,000 ポイント", "1,500 ポイント", "1,821 ポイント")));

        TestApp.tapText(screen, "Prirenia points history");
        // A member page: it opens through the shop site's session entry.
        assertTrue(TestApp.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().startsWith("https://www.shop.example/apllp"));
        assertTrue(page.getData().getQueryParameter("_ru").matches("/member/EPM01800\\.html.*#history"));
    }

    /** A type-01 member's Points square asks to register the member card, as the dialog's button does. */
    @Test
    public void aTypeOneMembersPointsAskToRegisterTheMemberCard() throws Exception {
        MainActivity activity = TestApp.signedInHome("member01", "Passw0rd1");
        TestApp.touchText(TestApp.tabBar(activity).getRoot(), "Points");
        assertTrue(TestApp.idleUntil(() -> "Please register your member card to see your points.".equals(TestApp.dialogMessage())));
    }

    /** The texts of the row that holds this label. */
    private static List<String> row(View screen, String label) {
        return TestApp.shownTexts((View) TestApp.viewWithText(screen, label).getParent());
    }
}
