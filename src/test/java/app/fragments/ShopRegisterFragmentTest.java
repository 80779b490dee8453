package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;

import app.databinding.ShopRegisterBinding;

import com.prirenia.members.TestApp;
import com.prirenia.members.activities.MainActivity;
import com.prirenia.members.activities.ModalActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A member with no my shop registers the usual shop the login named. */
@RunWith(RobolectricTestRunner.class)
public class ShopRegisterFragmentTest {
    @Rule
    public final TestApp.Server backend = new TestApp.Server();

    @Test
    public void theUsualShopBecomesTheMyShop() throws Exception {
        TestApp.signedIn("member03", "Passw0rd3");
        MainActivity main = TestApp.launchHome();
        main.openModal(3, null);
        ModalActivity modal = TestApp.startModal(main);

        assertTrue(TestApp.modalScreen() instanceof ShopRegisterFragment);
        ShopRegisterBinding form = DataBindingUtil.getBinding(TestApp.modalScreen().getView());
        assertTrue(TestApp.idleUntil(() -> form.storeNameText.getText().toString().startsWith("池袋店")));
        form.shareButton.performClick();

        assertTrue(TestApp.idleUntil(modal::isFinishing));
        assertEquals("1302", backend.server.myShopCode("member03"));
    }
}
