package app.handlers;

import android.content.SharedPreferences;

import app.analytics.AnalyticsHelper;
import app.analytics.LoginEvents;
import app.util.MemberHelper;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.R;

/**
 * Action 1 removes the stored auth code and hides progress. Any other action runs the success
 * path. c() shows progress.
 */
public final class LoginSuccessHandler implements i8.f_2, i8.a_2 {
    public final int action;
    public final LoginPresenter presenter;

    public LoginSuccessHandler(LoginPresenter loginPresenter, int i) {
        this.action = i;
        this.presenter = loginPresenter;
    }

    @Override
    public void run() {
        switch (this.action) {
            case 1:
                LoginPresenter loginPresenter = this.presenter;
                loginPresenter.preferences.edit().remove("authCode").apply();
                loginPresenter.setProgressVisible(false);
                return;
            default:
                LoginPresenter loginPresenter2 = this.presenter;
                loginPresenter2.getClass();
                AnalyticsHelper.sendEvent(R.string.category_app_flow, R.string.app_flow_login, R.string.login_success);
                MemberHelper.fetchMemberInfo(loginPresenter2, new androidx.activity.k_2(loginPresenter2, 14), null);
                // After success, the temporary credentials that LoginFlow falls back to are
                // erased, along with sessionId.
                SharedPreferences sharedPreferences = MembersApplication.instance.getSharedPreferences("loginTemp", 0);
                sharedPreferences.edit().remove("password").apply();
                sharedPreferences.edit().remove("loginId").apply();
                sharedPreferences.edit().remove("sessionId").apply();
                LoginEvents.onLoggedIn();
                return;
        }
    }

    @Override
    public void c(Object obj) {
        cc.b_2 subscription = (cc.b_2) obj;
        // The argument is unused; only the progress indicator changes.
        this.presenter.setProgressVisible(true);
    }
}
