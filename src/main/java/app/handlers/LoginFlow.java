/*
 * Runs the automatic login for a SetupStepHandler. As a Consumer, accept receives a Boolean and,
 * when it is true, builds a Flowable whose source is a new LoginFlow, subscribed on the io
 * scheduler and observed on the main thread. As that source, subscribe reads the stored
 * credentials, starts the login call and a second call on the presenter's toolbar object, and
 * emits their subscriptions before completing. LoginSuccessHandler supplies the hooks: action 0 on
 * subscribe, 1 on termination and 2 on completion.
 */
package app.handlers;

import api.calls.LoginSource;
import api.calls.ModelMapper;

import app.scanner.CallbackDispatcher;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.activities.ModalActivity;
import com.prirenia.members.sharedobjects.SessionStore;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.subscribers.LambdaSubscriber;
import io.reactivex.schedulers.Schedulers;
import app.rx.RxRegistry;

public final class LoginFlow implements Consumer, FlowableOnSubscribe {
    public final ModalActivity activity;
    public final SetupStepHandler presenter;

    public LoginFlow(SetupStepHandler loginPresenter, ModalActivity modalActivity) {
        this.presenter = loginPresenter;
        this.activity = modalActivity;
    }

    @Override
    public void subscribe(final FlowableEmitter emitter) {
        final ModalActivity modalActivity = this.activity;
        SetupStepHandler loginPresenter = this.presenter;
        final SetupStepHandler loginPresenter2 = loginPresenter;
        final androidx.appcompat.widget.u_2 serviceLocator = loginPresenter2.toolbar;
        try {
            MembersApplication membersApplication = MembersApplication.instance;
            String str = ((SessionStore) membersApplication.userSession.store).loginId;
            // Session values take precedence. The "loginTemp" preferences are only a fallback, and
            // either value may still be null when passed to LoginCall. The password is kept in the
            // session alone: LoginResultHandler stores none in the preferences.
            String string = str == null ? membersApplication.getSharedPreferences("loginTemp", 0).getString("loginId", null) : str;
            MembersApplication membersApplication2 = MembersApplication.instance;
            String str2 = ((SessionStore) membersApplication2.userSession.store).password;
            String string2 = str2 == null ? membersApplication2.getSharedPreferences("loginTemp", 0).getString("password", null) : str2;
            // getClass() throws NullPointerException when the field is null, and the catch turns
            // that into onError.
            serviceLocator.getClass();
            emitter.onNext(Observable.create(new LoginSource(serviceLocator, string, string2, "0", true, null))
                    .subscribe(new androidx.transition.f_2(loginPresenter2, 4, modalActivity, emitter), new CoinExchangeErrorHandler(emitter, 1)));
            // Errors from this second call are replaced by an empty completion, so they never
            // reach the error consumer.
            emitter.onNext(serviceLocator.k().onErrorResumeNext(Observable.empty()).subscribe(new ModelMapper(6), new CoinExchangeErrorHandler(emitter, 22)));
        } catch (Exception e) {
            emitter.onError(e);
        } finally {
            // onComplete runs in finally even after onError, but a Flowable.create emitter ignores
            // it once terminated, so the completion hook runs only when both calls started without
            // an exception.
            emitter.onComplete();
        }
    }

    @Override
    public void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        SetupStepHandler loginPresenter = this.presenter;
        loginPresenter.getClass();
        // A false value starts nothing.
        if (bool.booleanValue()) {
            SetupStepHandler loginPresenter2 = loginPresenter;
            // With DROP, items emitted without outstanding demand are discarded; the subscriber
            // below requests without limit, so nothing is dropped.
            Flowable source = Flowable.create(new LoginFlow(loginPresenter2, this.activity), BackpressureStrategy.DROP).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            Flowable flowable = source.doOnSubscribe(new LoginSuccessHandler(loginPresenter2, 0)).doFinally(new LoginSuccessHandler(loginPresenter2, 1));
            LambdaSubscriber subscriber = new LambdaSubscriber(new MemberRequestCallbacks(28), new CallbackDispatcher(20), new LoginSuccessHandler(loginPresenter2, 2), FlowableInternalHelper.RequestMax.INSTANCE);
            flowable.subscribe(subscriber);
            RxRegistry.add(subscriber);
        }
    }
}
