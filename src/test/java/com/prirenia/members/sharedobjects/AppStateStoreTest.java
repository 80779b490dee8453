/*
 * Signs a member in, launches home and logs out through the drawer's LOGOUT row. It then checks
 * that the drawer shows LOGIN, the session is no longer ready and the SessionStore's sessionId is
 * null. A TestApp.Server rule supplies the backend.
 */
package com.prirenia.members.sharedobjects;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.drawer.MenuItem;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logout from the drawer's logout row. */
@RunWith(RobolectricTestRunner.class)
public class AppStateStoreTest {
    @Rule
    public final TestApp.Server backend = new TestApp.Server();

    @Test
    public void aSignedInMemberLogsOutFromTheDrawer() throws Exception {
        TestApp.signedIn("member01", "Passw0rd1");
        MainActivity main = TestApp.launchHome();
        // The LOGOUT row is waited for before it is tapped, because it may appear only after
        // launch.
        assertTrue(TestApp.idleUntil(() -> TestApp.drawerRows(main).contains(MenuItem.LOGOUT)));

        TestApp.tapDrawerRow(main, MenuItem.LOGOUT);

        assertTrue(TestApp.idleUntil(() -> TestApp.drawerRows(main).contains(MenuItem.LOGIN)));
        assertFalse(MembersApplication.instance.userSession.isSessionReady());
        assertNull(((SessionStore) MembersApplication.instance.userSession.store).sessionId);
        // Checked after LOGIN has appeared, so the rows have already been rebuilt when LOGOUT is
        // confirmed gone.
        assertFalse(TestApp.drawerRows(main).contains(MenuItem.LOGOUT));
    }
}
