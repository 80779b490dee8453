/*
 * Robolectric tests that stop MainActivity, change a status on the test backend, then restart and
 * resume it to see how the app reacts. setUp gets the server from TestApp, and tearDown stops it
 * after each test. Each test waits with TestApp.idleUntil for its expected state: a session that
 * is no longer ready after a forced logout, the maintenance screen and the way out through Reload,
 * or the update request screen.
 */
package app.callbacks;

import static org.junit.Assert.assertTrue;

import backend.BackendServer;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;

import app.fragments.MaintenanceStatusFragment;
import app.fragments.UpdateRequestStatusFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Coming back to the foreground checks the app status again, e.g. a forced logout. */
@RunWith(RobolectricTestRunner.class)
public class SessionRefresherTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.backend();
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    @Test
    public void aForcedLogoutSetWhileInTheBackgroundSignsOutOnReturn() throws Exception {
        TestApp.tutorialSeen();
        TestApp.firstLoginFinished();
        TestApp.signedIn("member01", "Passw0rd1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The session must be ready before going to the background; otherwise the final check
        // could pass without any logout.
        assertTrue(TestApp.idleUntil(() -> MembersApplication.instance.userSession.isSessionReady()));

        main.pause().stop();
        // A forced logout dated after the sign-in (times count in whole seconds) and already past.
        Thread.sleep(1000);
        server.setForcedLogoutDateTime(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        Thread.sleep(1000);
        // Restart then resume replays the lifecycle of returning to the foreground.
        main.restart().resume();
        // Success means the session is no longer ready after the return.
        assertTrue(TestApp.idleUntil(() -> !MembersApplication.instance.userSession.isSessionReady()));
    }

    @Test
    public void maintenanceSetWhileInTheBackgroundShowsOnReturnAndReloadLeavesIt() throws Exception {
        ActivityController<MainActivity> main = backgroundedHome();
        // In this test 1 brings up the maintenance screen and 0, set below, lets Reload leave it.
        server.setMaintenanceStatus(1);
        main.restart().resume();
        MainActivity activity = main.get();
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof MaintenanceStatusFragment));

        server.setMaintenanceStatus(0);
        // Reload is found by its visible text within the maintenance screen's view.
        TestApp.tapText(activity.getCurrentScreen().getView(), "Reload");
        // A null screen is excluded so the wait cannot end between screens, since null is never an
        // instance of the maintenance fragment.
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() != null
                && !(activity.getCurrentScreen() instanceof MaintenanceStatusFragment)));
    }

    @Test
    public void aNewerRequiredVersionSetWhileInTheBackgroundAsksForTheUpdateOnReturn() throws Exception {
        ActivityController<MainActivity> main = backgroundedHome();
        // The test depends on 9.0.0 being newer than the running app's version.
        server.setRequiredVersion("9.0.0");
        main.restart().resume();
        assertTrue(TestApp.idleUntil(() -> main.get().getCurrentScreen() instanceof UpdateRequestStatusFragment));
    }

    /** A guest's app on its home tab, then sent to the background. */
    private static ActivityController<MainActivity> backgroundedHome() throws InterruptedException {
        TestApp.tutorialSeen();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Waiting for the home tab makes sure startup has finished before the activity is stopped.
        assertTrue(TestApp.idleUntil(() -> main.get().getCurrentScreen() instanceof app.fragments.HomeMainFragment));
        return main.pause().stop();
    }
}
