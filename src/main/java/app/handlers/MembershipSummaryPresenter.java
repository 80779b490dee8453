package app.handlers;

import android.app.Activity;

import androidx.appcompat.widget.u_2;

import app.calls.CallbackConsumer;
import app.fragments.SplashFragment;
import app.lifecycle.DisposableTracker;
import app.rx.OverflowStrategy;
import app.rx.RxFlowable;
import app.rx.RxStream;
import app.rx.android.MainThreadSchedulers;
import app.rx.flowable.CreateFlowable;
import app.rx.flowable.SerialEmitter;
import app.rx.internal.RxFunctions;
import app.rx.schedulers.BackgroundSchedulers;
import app.rx.subscribers.CallbackSubscriber;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.models.service.MsaVersionModel;
import com.prirenia.members.sharedobjects.ShopActionTask;

public final class MembershipSummaryPresenter extends PullRefreshPresenter2 {

    public SplashView view;

    public Activity activity;

    /**
     * The DROP strategy is passed with the task; the subscriber is tracked so it can be disposed
     * with the screen's other subscriptions.
     */
    public final void loadAccountInfo() {
        u_2 client = MembersApplication.instance.apiProvider.client();
        ShopActionTask task = new ShopActionTask(this, client, 24);
        OverflowStrategy strategy = OverflowStrategy.DROP;
        RxFlowable flowable = new CreateFlowable(task, strategy).subscribeOn(BackgroundSchedulers.io).observeOn(MainThreadSchedulers.mainThread());
        SimpleCallback onNext = new SimpleCallback(28);
        SimpleCallback onError = new SimpleCallback(11);
        UcsCredential onComplete = RxFunctions.NO_OP;
        CallbackSubscriber subscriber = new CallbackSubscriber(onNext, onError, onComplete);
        flowable.subscribe(subscriber);
        DisposableTracker.track(subscriber);
    }

    public final void subscribeBalances(u_2 client, SerialEmitter emitter, MsaVersionModel model) {
        // k() is always requested; h() and s() only for a logged-in account whose functions enable
        // coins or points.
        emitter.onNext(client.k().onErrorResumeNext(RxStream.empty()).subscribe(new CallbackConsumer(6), new EmitterErrorConsumer(emitter, 22)));
        if (MembersApplication.instance.account.isLoggedIn()) {
            if (model.getFunctionsModel().isCoins()) {
                emitter.onNext(client.h().onErrorResumeNext(RxStream.empty()).subscribe(new CallbackConsumer(6), new EmitterErrorConsumer(emitter, 22)));
            }
            if (model.getFunctionsModel().isPoints()) {
                emitter.onNext(client.s().onErrorResumeNext(RxStream.empty()).subscribe(new CallbackConsumer(6), new EmitterErrorConsumer(emitter, 22)));
            }
        }
        ((SplashFragment) view).onStartupStep(0);
    }

    public MembershipSummaryPresenter(FragmentCallback callback) {
        super(callback);
    }
}
