package com.prirenia.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import app.fragments.EndOfServiceStatusFragment;
import app.fragments.HomeMainFragment;
import app.fragments.MaintenanceStatusFragment;
import app.fragments.UpdateRequestStatusFragment;

import com.prirenia.members.activities.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start-up gate the splash runs against the server's version and app settings. */
@RunWith(RobolectricTestRunner.class)
public class StartupGateTest {
    @Rule
    public final TestApp.Server backend = new TestApp.Server();

    @Test
    public void maintenanceShowsTheMaintenanceScreen() throws Exception {
        backend.server.setMaintenanceStatus(1);
        MainActivity activity = TestApp.launch();
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof MaintenanceStatusFragment));
    }

    @Test
    public void reloadAfterTheMaintenanceGoesOnToHome() throws Exception {
        backend.server.setMaintenanceStatus(1);
        MainActivity activity = TestApp.launch();
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof MaintenanceStatusFragment));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        backend.server.setMaintenanceStatus(0);
        TestApp.tapText(activity.getWindow().getDecorView(), "Reload");
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof HomeMainFragment));
        assertTrue(TestApp.tabBar(activity).getRoot().isShown());
    }

    @Test
    public void endOfServiceShowsTheEndScreen() throws Exception {
        backend.server.setMaintenanceStatus(2);
        MainActivity activity = TestApp.launch();
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof EndOfServiceStatusFragment));
    }

    @Test
    public void aNewerRequiredVersionAsksForTheUpdate() throws Exception {
        backend.server.setRequiredVersion("9.0.0");
        MainActivity activity = TestApp.launch();
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof UpdateRequestStatusFragment));
    }

    @Test
    public void serverDownOffersARetry() throws Exception {
        backend.server.setDown(true);
        TestApp.launch();
        assertTrue(TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null));
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Retry", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }
}
