/*
 * Supplies the lifecycle hooks of the login Flowable built in LoginFlow, with action picking what
 * run does. accept, used on subscribe whatever the action, marks the presenter busy. run with
 * action 1 removes "authCode" from the presenter's preferences and clears busy. Any other action
 * logs the login success, calls ensureUsualShop, deletes the loginId, password and sessionId left
 * in "loginTemp" and updates the user profile.
 */
package app.handlers;

import android.content.SharedPreferences;

import app.callbacks.Analytics;
import app.callbacks.ReproFacade;
import app.util.MemberHelper;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import org.reactivestreams.Subscription;

public final class LoginSuccessHandler implements Consumer, Action {
    public final int action;
    public final SetupStepHandler presenter;

    public LoginSuccessHandler(SetupStepHandler loginPresenter, int i) {
        this.action = i;
        this.presenter = loginPresenter;
    }

    @Override
    public void run() {
        switch (this.action) {
            case 1:
                SetupStepHandler loginPresenter = this.presenter;
                // As the doFinally hook this runs after completion, error or cancellation alike,
                // so busy is cleared however the flow ends.
                loginPresenter.preferences.edit().remove("authCode").apply();
                loginPresenter.setBusy(false);
                return;
            default:
                SetupStepHandler loginPresenter2 = this.presenter;
                loginPresenter2.getClass();
                Analytics.logScreenWithRes(R.string.category_app_flow, R.string.app_flow_login, R.string.login_success);
                MemberHelper.ensureUsualShop(loginPresenter2, new androidx.activity.k_2(loginPresenter2, 14), null);
                SharedPreferences sharedPreferences = MembersApplication.instance.getSharedPreferences("loginTemp", 0);
                sharedPreferences.edit().remove("password").apply();
                sharedPreferences.edit().remove("loginId").apply();
                sharedPreferences.edit().remove("sessionId").apply();
                ReproFacade.updateUserProfile();
                return;
        }
    }

    @Override
    public void accept(Object obj) {
        Subscription subscription = (Subscription) obj;
        this.presenter.setBusy(true);
    }
}
