package app.fragments;

import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;

import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The card tab shows the card member's barcode with the name and points at once. */
@RunWith(RobolectricTestRunner.class)
public class NewMemberCardFragmentTest {
    @Rule
    public final TestApp.Server backend = new TestApp.Server();

    @Test
    public void theCardTabShowsTheBarcodeWithTheNameAndPoints() throws Exception {
        MainActivity activity = TestApp.signedInHome("member06", "Passw0rd6");
        TestApp.showCardTab(activity);
        NewMemberCardFragment tab = (NewMemberCardFragment) activity.getCurrentScreen();
        assertTrue(TestApp.idleUntil(() -> tab.binding.iconImage.getDrawable() instanceof BitmapDrawable));
        // 4,321 points and the 355 limited-time points in use, without a pull to refresh.
        List<String> texts = TestApp.shownTexts(tab.getView());
        assertTrue(texts.toString(), texts.contains("高橋 美咲") && texts.contains("Silver member") && texts.contains("4,676"));
    }
}
