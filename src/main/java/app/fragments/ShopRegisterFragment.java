/*
 * Shows the my-shop registration step of setup and decides on creation which state its
 * PendingActionHandler starts in. If the session already holds a my-shop code, setup counts as
 * done. The completion screen is logged, first login is marked finished and the flow finishes with
 * result -1. Otherwise the handler gets state 2, with the shared shop bound to the layout, when
 * both a stored EC code and that ShopModel exist, and state 3 when either is missing. onResume
 * finishes the flow when the session is not ready, and handleMessage finishes with result 100 on
 * code 1.
 */
package app.fragments;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import app.callbacks.Analytics;
import app.databinding.ShopItemBinding;
import app.databinding.ShopRegisterBinding;
import app.handlers.PendingActionHandler;
import app.menu.ToolbarMode;
import app.tasks.ActivityResultNavigator;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.models.common.ShopModel;
import com.prirenia.members.sharedobjects.AppStatusStore;
import com.prirenia.members.sharedobjects.SessionStore;

/**
 * 指定店舗登録画面のFragment画面
 */
public class ShopRegisterFragment extends BaseFragment {
    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public ToolbarMode getTopBarStyle() {
        return ToolbarMode.FULL_SCREEN;
    }

    @Override
    public boolean isBackAllowed() {
        return false;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN) {
            return AnimationUtils.loadAnimation(getActivity(),
                    enter ? R.anim.anim_slide_in_left : R.anim.anim_slide_out_left);
        } else if (transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE) {
            return AnimationUtils.loadAnimation(getActivity(),
                    enter ? R.anim.anim_slide_in_right : R.anim.anim_slide_out_right);
        } else {
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_start_up_my_shop_register, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        // Becomes the handler's stage. getInt returns 0 when the key is absent.
        int setupType = bundle.getInt("bundle_setup_type");

        ShopRegisterBinding binding = (ShopRegisterBinding) androidx.databinding.DataBindingUtil.bind(getView());

        PendingActionHandler handler = new PendingActionHandler(this);
        handler.stage = setupType;

        final String myShopCode = ((AppStatusStore) MembersApplication.instance.preferences.store).prefs
                .getString("EcMyShopCode", null);

        // The session code takes priority over the stored EC code. A non-empty session code ends
        // setup even when the EC code is empty, and even when it is set.
        if (!TextUtils.isEmpty(((SessionStore) MembersApplication.instance.userSession
                .store).myshopCode)) {
            handler.handleResult(1);
            AppCompatActivity aca = ((AppCompatActivity) MembersApplication.instance
                    .getThreadPool().currentActivity);
            Analytics.logActivity(aca, R.string.screen_initial_config_my_shop_registration_completed);
            MembersApplication.instance.preferences.markFirstLoginFinished();
            MembersApplication.instance.getThreadPool().finishWithResult(-1, null);
        } else if (TextUtils.isEmpty(myShopCode)) {
            // An empty or missing EC code (getString defaults to null) leads to state 3 without
            // looking at the shared shop.
            handler.handleResult(3);
        } else {
            ShopModel shopModel = MembersApplication.getSharedObjects().shop;
            // State 2 needs both the EC code and a shared ShopModel. A stored code without a
            // shared shop falls back to 3.
            if (shopModel != null) {
                ShopRegisterBinding shopBinding = (ShopRegisterBinding) binding;
                // The shop is bound before the handler is told 2.
                shopBinding.setShopModel(shopModel);
                handler.handleResult(2);
            } else {
                handler.handleResult(3);
            }
        }

        ShopRegisterBinding bindingImpl = (ShopRegisterBinding) binding;
        // The handler is bound in every branch, including the one that has just finished the flow.
        bindingImpl.setShopItemHandler(handler);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume, a session that is not ready ends the flow with result -1, marking first
        // login finished first if it is not already. A ready session leaves the screen open.
        if (!MembersApplication.instance.userSession.isSessionReady()) {
            if (!MembersApplication.instance.preferences.isFirstLoginFinished()) {
                MembersApplication.instance.preferences.markFirstLoginFinished();
            }
            MembersApplication.instance.getThreadPool().finishWithResult(-1, null);
        }
    }

    @Override
    public void handleMessage(Message message) {
        ActivityResultNavigator navigator = MembersApplication.instance.getThreadPool();
        // Only code 1 is handled, finishing with result 100. Every other code is ignored.
        if (message.what == 1) {
            navigator.finishWithResult(100, null);
        }
    }

}
