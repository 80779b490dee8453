package com.prirenia.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import app.fragments.EndOfServiceStatusFragment;
import app.fragments.HomeMainFragment;
import app.fragments.MaintenanceStatusFragment;
import app.fragments.SplashFragment;
import app.fragments.UpdateRequestStatusFragment;
import app.menu.DataChangeReceiver;

import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.broadcast.AppErrorReceiveBroadcast;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
        // Back on the maintenance screen must not finish the activity; otherwise Reload would have
        // no screen to act on.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // The status is cleared before Reload, so the second check passes and the home tab shows,
        // with the tab bar.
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
        // The app's dialog is the appcompat AlertDialog, not the platform one, so the cast uses
        // its full name.
        assertEquals("Retry", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    /** Leaving the app while the splash shows leaves none of the receivers its view registers as it goes. */
    @Test
    public void leavingOnTheSplashLeavesNoReceiverBehind() {
        // The stand-in answers only once the activity has gone, so the user leaves on the splash.
        synchronized (backend.server) {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            assertTrue(controller.get().getCurrentScreen() instanceof SplashFragment);
            controller.pause().stop().destroy();
        }
        // Runs after the lock is released and replies may arrive. No AppErrorReceiveBroadcast or
        // DataChangeReceiver may still be registered on the application.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .noneMatch(receiver -> receiver.broadcastReceiver instanceof AppErrorReceiveBroadcast
                        || receiver.broadcastReceiver instanceof DataChangeReceiver));
    }
}
