/*
 * Shows a menu of registration types, using an ActionFragment tied to this fragment as the
 * layout's model. handleMessage turns message codes into navigation. Codes 1 and 2 open
 * SignUpBrowserFragment, code 3 opens TemporaryMembershipFragment, and code 9 closes through the
 * navigator. Codes 1 to 3 each log an analytics event before navigating.
 */
package app.fragments;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.databinding.MemberMenuBinding;
import app.callbacks.Analytics;
import app.handlers.ActionFragment;
import app.menu.ToolbarMode;
import app.tasks.ActivityResultNavigator;
import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;

public class RegistrationTypeFragment extends BaseFragment {

    @Override
    public final boolean isBackAllowed() {
        return true;
    }

    @Override
    public final Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Transit 4097 uses the left slide pair and 8194 the right pair; enter picks the in or out
        // variant, and any other transit uses the base behavior.
        switch (transit) {
            case 4097:
                return AnimationUtils.loadAnimation(getActivity(), enter ? R.anim.anim_slide_in_left : R.anim.anim_slide_out_left);
            case 8194:
                return AnimationUtils.loadAnimation(getActivity(), enter ? R.anim.anim_slide_in_right : R.anim.anim_slide_out_right);
            default:
                return super.onCreateAnimation(transit, enter, nextAnim);
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActionFragment actionFragment = new ActionFragment(this);
        // Inflated through data binding so the ActionFragment can be set as the layout's model.
        androidx.databinding.ViewDataBinding inflatedBinding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_select_user_registration_type, container, false);
        MemberMenuBinding memberMenuBinding = (MemberMenuBinding) inflatedBinding;

        memberMenuBinding.setModel(actionFragment);

        return inflatedBinding.getRoot();
    }

    @Override
    public final ToolbarMode getTopBarStyle() {
        return ToolbarMode.FULL_SCREEN;
    }

    @Override
    public final String getTitle() {
        return null;
    }

    @Override
    public final void handleMessage(Message message) {
        String url;

        // The navigator comes from getThreadPool and performs both navigation and closing.
        ActivityResultNavigator activityResultNavigator = MembersApplication.instance.getThreadPool();
        // Codes 1 and 2 set url and break to the shared navigate call at the end. Code 3 navigates
        // and returns on its own, and codes 9 and other values never build a url.
        switch (message.what) {
            case 1:
                Analytics.logScreenWithRes(R.string.category_links, R.string.links_open, R.string.open_account_registration_cardholder);
                url = "https://www.store.example/api/aplRegLp?_rk=2&_ky=";
                break;
            case 2:
                Analytics.logScreenWithRes(R.string.category_links, R.string.links_open, R.string.open_account_registration_new_user);
                url = "https://www.store.example/api/aplRegLp?_rk=1&_ky=";
                break;
            case 3:
                Analytics.logScreenWithRes(R.string.category_links, R.string.links_open, R.string.open_account_registration_temporary_user);
                url = "https://www.store.example/api/aplRegLp?_rk=3&_ky=";
                // Same argument shape as codes 1 and 2, with first value 1, but
                // TemporaryMembershipFragment as the target.
                activityResultNavigator.navigate(SignUpBrowserFragment.createArguments(1, url), TemporaryMembershipFragment.class);
                return;
            case 9:
                activityResultNavigator.close();
                return;
            default:
                return;
        }
        // Reached only from codes 1 and 2, the cases that break out of the switch.
        activityResultNavigator.navigate(SignUpBrowserFragment.createArguments(1, url), SignUpBrowserFragment.class);
    }
}
