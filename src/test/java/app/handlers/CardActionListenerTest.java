package app.handlers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 11: without a session, the card button offers the point cards to choose from. */
@RunWith(RobolectricTestRunner.class)
public class CardActionListenerTest {
    @Rule
    public final TestApp.Server backend = new TestApp.Server();

    @Test
    public void choosingTheTCardAsksToLogIn() throws Exception {
        MainActivity activity = TestApp.launchHome();
        TestApp.closeStartedModals(activity);
        TestApp.tabBar(activity).horizontalMenus.performClick();
        // Without Play services the d POINT entry is left out.
        assertEquals(Arrays.asList("Prirenia point card", "R point card", "T card"), TestApp.dialogItems());

        TestApp.tapDialogItem(2);
        TestApp.tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        TestApp.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, login.getFlags());
    }
}
