package app.handlers;

import api.calls.LoginCall;
import api.calls.ModelMapper;

import app.scanner.CallbackDispatcher;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.activities.ModalActivity;
import com.prirenia.members.sharedobjects.SessionStore;

/**
 * b() emits the login work to an emitter. c() reacts to a Boolean by subscribing to a new flow
 * built around a fresh LoginFlow.
 */
public final class LoginFlow implements i8.f_2, e8.h_2 {
    public final ModalActivity activity;
    public final LoginPresenter presenter;

    public LoginFlow(LoginPresenter loginPresenter, ModalActivity modalActivity) {
        this.presenter = loginPresenter;
        this.activity = modalActivity;
    }

    @Override
    public void b(final o8.b_2 emitter) {
        final ModalActivity modalActivity = this.activity;
        LoginPresenter loginPresenter = this.presenter;
        final LoginPresenter loginPresenter2 = loginPresenter;
        final androidx.appcompat.widget.u_2 serviceLocator = loginPresenter2.toolbar;
        try {
            MembersApplication membersApplication = MembersApplication.instance;
            String str = ((SessionStore) membersApplication.userSession.value).loginId;
            // Session values take precedence. The "loginTemp" preferences are only a fallback, and
            // either value may still be null when passed to LoginCall.
            String string = str == null ? membersApplication.getSharedPreferences("loginTemp", 0).getString("loginId", null) : str;
            MembersApplication membersApplication2 = MembersApplication.instance;
            String str2 = ((SessionStore) membersApplication2.userSession.value).password;
            String string2 = str2 == null ? membersApplication2.getSharedPreferences("loginTemp", 0).getString("password", null) : str2;
            // getClass() acts as a null check, so a missing locator throws before the call is
            // built.
            serviceLocator.getClass();
            emitter.onNext(e8.n_2.defer(new LoginCall(serviceLocator, string, string2, "0", true, null))
                    .subscribe(new androidx.transition.f_2(loginPresenter2, 4, modalActivity, emitter), new CoinExchangeErrorHandler(emitter, 1)));
            emitter.onNext(serviceLocator.k().onErrorResumeNext(e8.n_2.empty()).subscribe(new ModelMapper(6), new CoinExchangeErrorHandler(emitter, 22)));
        } catch (Exception e) {
            // Any exception is handed to the emitter, and the finally block then completes it
            // regardless.
            emitter.a(e);
        } finally {
            emitter.onComplete();
        }
    }

    @Override
    public void c(Object obj) {
        Boolean bool = (Boolean) obj;
        LoginPresenter loginPresenter = this.presenter;
        loginPresenter.getClass();
        // False starts nothing.
        if (bool.booleanValue()) {
            LoginPresenter loginPresenter2 = loginPresenter;
            o8.u_2 source = new o8.f_2(new LoginFlow(loginPresenter2, this.activity), e8.a_2.DROP).g(b9.f_2.b).b(f8.b_2.a());
            e8.f_2 flowable = new o8.i(new o8.k_2(source, new LoginSuccessHandler(loginPresenter2, 0)), new LoginSuccessHandler(loginPresenter2, 1), 0);
            v8.a_2 subscriber = new v8.a_2(new MemberRequestCallbacks(28), new CallbackDispatcher(20), new LoginSuccessHandler(loginPresenter2, 2));
            flowable.e(subscriber);
            hb.l_2.c(subscriber);
        }
    }
}
