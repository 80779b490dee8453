/*
 * Checks that an error sent through BroadcastHelper.sendError reaches the launched MainActivity as
 * an AlertDialog with that message. A second error while the dialog shows must leave the latest
 * dialog unchanged, and once the positive button closes it, a new error must open a dialog again.
 * Each test takes a backend from TestApp in setUp, marks the tutorial seen, and stops the backend
 * in tearDown.
 */
package com.prirenia.members.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

import app.util.BroadcastHelper;

import backend.BackendServer;

import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The app-wide error broadcast: any screen's error reaches MainActivity as one dialog. */
@RunWith(RobolectricTestRunner.class)
public class AppErrorReceiveBroadcastTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.backend();
        TestApp.tutorialSeen();
    }

    @After
    public void tearDown() {
        // JUnit runs this even when the test fails, so the server from setUp is always handed to
        // TestApp.stop.
        TestApp.stop(server);
    }

    @Test
    public void anErrorBroadcastShowsOneDialogUntilItIsClosed() throws Exception {
        MainActivity activity = TestApp.launchHome();

        BroadcastHelper.sendError("Error", "The server did not answer.");
        assertTrue(TestApp.idleUntil(() -> "The server did not answer.".equals(TestApp.dialogMessage())));
        // Kept so the check after the second error can compare it with the latest dialog.
        Dialog first = ShadowDialog.getLatestDialog();

        // A second error while the dialog shows opens no other dialog.
        BroadcastHelper.sendError("Error", "Another error.");
        // Idling the main looper once delivers the second broadcast before the check; there is no
        // condition to wait on, because nothing new should appear.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(first, ShadowDialog.getLatestDialog());

        // Once it is closed, the next error shows again.
        ((androidx.appcompat.app.AlertDialog) first).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The result is not asserted; the null message check that follows is where the failure
        // shows.
        TestApp.idleUntil(() -> !first.isShowing());
        assertNull(TestApp.dialogMessage());
        BroadcastHelper.sendError("Error", "Another error.");
        assertTrue(TestApp.idleUntil(() -> "Another error.".equals(TestApp.dialogMessage())));
    }
}
