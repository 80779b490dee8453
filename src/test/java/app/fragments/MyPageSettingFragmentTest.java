package app.fragments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.databinding.SettingsLoginBinding;
import app.menu.MenuItemType;

import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;

import jp.co.valvilio.pointpartner.partnersdk.RPCManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 26: the settings screen, opened from my page, stores the keep-login switch. */
@RunWith(RobolectricTestRunner.class)
public class MyPageSettingFragmentTest {
    @Rule
    public final TestApp.Server backend = new TestApp.Server();

    private final RPCManager sdk = RPCManager.INSTANCE;

    /**
     * The screen asks the R point SDK whether its card is signed in; the app never initialises
     * that SDK (its client credentials are not in the project), so it answers "no" here.
     */
    @Before
    public void noRPointLogin() {
        RPCManager.INSTANCE = new RPCManager() {
            @Override
            public boolean isLoggedIn() {
                return false;
            }
        };
    }

    @After
    public void restoreSdk() {
        RPCManager.INSTANCE = sdk;
    }

    @Test
    public void turningOffTheKeepLoginSwitchStoresIt() throws Exception {
        MainActivity activity = TestApp.launchHome();
        MyPageFragmentTest.tapRow(MyPageFragmentTest.showMyPage(activity), MenuItemType.SETTING);
        assertTrue(TestApp.idleUntil(() -> activity.getCurrentScreen() instanceof MyPageSettingFragment));
        MyPageSettingFragment screen = (MyPageSettingFragment) activity.getCurrentScreen();
        SettingsLoginBinding views = androidx.databinding.DataBindingUtil.getBinding(screen.getView());
        assertTrue(TestApp.idleUntil(() -> views.switchView.isChecked()));

        views.switchView.performClick();
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("AppStatus", 0)
                .getBoolean("KeepLoginIdState", true));
    }
}
