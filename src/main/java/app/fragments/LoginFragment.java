/*
 * Runs the login screen, including its temporary-user and first-setup variants. onViewCreated
 * reads the setup type and prefill options from the arguments, then builds a LoginSetupController
 * and binds it to the layout as its model. It then chooses which login id to prefill from the
 * arguments and the session store, and logs screen analytics. onStart and onStop attach and detach
 * text watchers on the id and password fields. handleMessage maps message codes to navigation:
 * registration screens, sign-up pages in a browser fragment, or finishing with a result.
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

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.callbacks.AdjustHelper;
import app.callbacks.Analytics;
import app.callbacks.ReproFacade;
import app.databinding.EditTextFieldBinding;
import app.databinding.LoginModalBinding;
import app.handlers.LoginSetupController;
import app.menu.ToolbarMode;
import app.tasks.ActivityResultNavigator;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import com.prirenia.members.sharedobjects.AppStateStore;
import com.prirenia.members.sharedobjects.AppStatusStore;
import com.prirenia.members.sharedobjects.SessionStore;

public class LoginFragment extends BaseFragment {

    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    public EditTextFieldBinding binding;

    public LoginSetupController loginPresenter;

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

    /**
     * Kind 0 watches the id field and kind 1 the password field. Each is created once per fragment
     * and attached again on every onStart.
     */
    public final FieldTextWatcher idWatcher = new FieldTextWatcher(this, 0);
    public final FieldTextWatcher passwordWatcher = new FieldTextWatcher(this, 1);

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Opening transitions slide on the left and closing ones on the right, so entering and
        // leaving animate in opposite directions. Any other transit keeps the base animation.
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
        return inflater.inflate(R.layout.fragment_start_up_login, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        // getArguments is used without a null check, so arguments are required. getInt returns 0
        // when the key is absent.
        int loginType = bundle.getInt("bundle_setup_type");
        boolean isTempUser = MembersApplication.instance.preferences.isCurrentUserTemporary();
        // A temporary current user forces setup type 3 whatever the arguments say. For example, a
        // bundle type of 1 becomes 3 for such a user, and stays 1 otherwise.
        int settupType =  isTempUser ? 3 : loginType;
        String userIdOnSignup = getArguments().getString("user_id_from_sign_up", "");
        boolean isEcPageFrom = getArguments().getBoolean("from_ec_page_flag", false);

        binding = (EditTextFieldBinding) androidx.databinding.DataBindingUtil.bind(getView());

        FragmentActivity activity = getActivity();
        loginPresenter = new LoginSetupController(this);
        loginPresenter.isLoggedIn = false;
        loginPresenter.setupStep = settupType;
        loginPresenter.activity = activity;

        // Pass the presenter handler to the model binding handler
        LoginModalBinding bindingImpl = (LoginModalBinding) binding;
        // The same binding object is cast to LoginModalBinding so the controller can be set as its
        // model. This assumes the generated binding implements both types.
        bindingImpl.setModel(loginPresenter);

        // Only non-temporary setups get this layout listener. Type 3 never registers it.
        if (loginPresenter.setupStep != 3) {
            binding.container.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new androidx.appcompat.view.menu.e_2(this, 2));
        }

        // Decide which login id to prefill; the stored one is cleared when it must not be kept
        AppStateStore session = MembersApplication.instance.userSession;
        // When coming from the EC page, the argument id always wins. An empty one also wipes the
        // stored id, so the field starts blank.
        if (isEcPageFrom) {
            if (TextUtils.isEmpty(userIdOnSignup)) {
                ((SessionStore) session.store).loginId = "";
            }
        } else if (((AppStatusStore) MembersApplication.instance.preferences.store).prefs
                .getBoolean("KeepLoginIdState", true)
                && TextUtils.isEmpty(userIdOnSignup)) {
            // The stored id is reused only when keeping ids is on (true when the preference is
            // unset) and no id came from sign-up.
            userIdOnSignup = ((SessionStore) session.store).loginId;
        } else if (!((AppStatusStore) MembersApplication.instance.preferences.store).prefs
                .getBoolean("KeepLoginIdState", true)) {
            ((SessionStore) session.store).loginId = "";
        }
        // In the remaining cases the sign-up id is used as is. When keeping ids is on and a
        // sign-up id is present, the stored id is left untouched.
        loginPresenter.token = userIdOnSignup;
        // These are data-binding property ids. Notifying them makes views bound to the controller
        // re-read the changed values.
        loginPresenter.notifyPropertyChanged(29);
        loginPresenter.notifyPropertyChanged(22);
        loginPresenter.userId = loginPresenter.userId;
        loginPresenter.notifyPropertyChanged(56);
        loginPresenter.notifyPropertyChanged(22);

        // Before the first login has finished, only the initial-config screen is logged.
        // Afterwards, type 3 logs the temporary-user screen and other types the normal login
        // screen, each also tracked through ReproFacade.
        if (MembersApplication.instance.preferences.isFirstLoginFinished() == false) {

            Analytics.logActivity(loginPresenter.activity, R.string.screen_initial_config_login);
        } else {
            if (loginPresenter.setupStep == 3) {
                int viewNameResId = R.string.view_name_login_temporary_user;
                int analyticsEventResId = R.string.screen_login_temporary_user;
                Analytics.logActivity(loginPresenter.activity, analyticsEventResId);
                ReproFacade.trackScreen(viewNameResId, R.string.title_login_temporary_user);
            } else {
                int viewNameResId = R.string.view_name_login;
                Analytics.logActivity(loginPresenter.activity, R.string.screen_login);
                ReproFacade.trackScreen(viewNameResId, R.string.title_login);
            }
        }
        // Sent on every view creation, whichever analytics branch ran above.
        AdjustHelper.trackEvent(R.string.adjust_login);
    }

    @Override
    public void onResume() {
        super.onResume();

        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        // Resets the flag after one resume so later resumes read false. Nothing else in this
        // method acts on it.
        boolean isForm = bundle.getBoolean("arguments_login_form_show_key", false);
        if (isForm) {
            bundle.putBoolean("arguments_login_form_show_key", false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Adding here and removing in onStop keeps each watcher registered at most once while the
        // fragment is started.
        binding.editText.addTextChangedListener(idWatcher);//add Text changes listener on Id field
        binding.inputField.addTextChangedListener(passwordWatcher);//add Text changes listener on password field
    }

    @Override
    public void onStop() {
        super.onStop();

        //remove Text changes listener on both fields
        binding.editText.removeTextChangedListener(idWatcher);
        binding.inputField.removeTextChangedListener(passwordWatcher);
    }

    @Override
    public void handleMessage(Message message) {
        ActivityResultNavigator navigator = MembersApplication.instance.getThreadPool();
        // Codes 1, 2 and 6 pass the message's data Bundle as the new fragment's arguments, and 5
        // opens the registration type screen without arguments. Codes 3 and 4 finish with results
        // -1 and 100. Codes 7 and 8 open SignUpBrowserFragment with a fixed URL and mode 2 or 3.
        // Any other code is ignored.
        switch (message.what) {
            case 1:
                // Navigate to register card fragment
                navigator.openFragmentWithArgs(message.getData(), CardRegisterFragment.class);
                break;
            case 2:
                // Navigate to register shop fragment
                navigator.openFragmentWithArgs(message.getData(), ShopRegisterFragment.class);
                break;
            case 3:
                navigator.finishWithResult(-1, null);
                break;
            case 4:
                navigator.finishWithResult(100, null);
                break;
            case 5:
                navigator.openFragment(RegistrationTypeFragment.class);
                break;
            case 6:
                navigator.openFragmentWithArgs(message.getData(), ConfirmationCodeRequestFragment.class);
                break;
            case 7:
                String url1 = "https://www.members-shop.example/member/EPM00500APL.html?aplflg=1&utm_source=MemberApp&utm_medium=app&utm_campaign=app_menu";
                navigator.openFragmentWithArgs(SignUpBrowserFragment.createArguments(
                        2, url1),
                        SignUpBrowserFragment.class);
                break;
            case 8:
                String url2 = "https://www.members-shop.example/member/EPM00400APL.html?aplflg=1&utm_source=MemberApp&utm_medium=app&utm_campaign=app_menu";
                navigator.openFragmentWithArgs(SignUpBrowserFragment.createArguments(
                        3, url2),
                        SignUpBrowserFragment.class);
                break;
        }
    }

}
