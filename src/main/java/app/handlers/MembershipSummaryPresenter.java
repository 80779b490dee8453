/*
 * Loads account data through RxJava. loadAccountInfo starts a Flowable whose source is a
 * ShopActionTask, and subscribeBalances emits the Disposable of each balance request into a
 * FlowableEmitter before reporting startup step 0.
 */
package app.handlers;

import android.app.Activity;

import androidx.appcompat.widget.u_2;

import api.calls.ModelMapper;
import app.fragments.SplashFragment;
import app.rx.RxRegistry;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.models.service.MsaVersionModel;
import com.prirenia.members.sharedobjects.ShopActionTask;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.subscribers.LambdaSubscriber;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Action;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

public final class MembershipSummaryPresenter extends PullRefreshPresenter2 {

    public StartupCallback callback;

    public Activity activity;

    public final void loadAccountInfo() {
        // Work runs on the io scheduler and results arrive on the main thread. The subscriber
        // requests an unbounded amount and is passed to RxRegistry.track.
        u_2 client = MembersApplication.instance.connectivity.getApis();
        ShopActionTask task = new ShopActionTask(this, client, 24);
        BackpressureStrategy strategy = BackpressureStrategy.DROP;
        Flowable flowable = Flowable.create(task, strategy).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        SimpleCallback onNext = new SimpleCallback(28);
        SimpleCallback onError = new SimpleCallback(11);
        Action onComplete = Functions.EMPTY_ACTION;
        LambdaSubscriber subscriber = new LambdaSubscriber(onNext, onError, onComplete, FlowableInternalHelper.RequestMax.INSTANCE);
        flowable.subscribe(subscriber);
        RxRegistry.track(subscriber);
    }

    /**
     * callback must be a SplashFragment, because the last step casts it before calling
     * onStartupStep(0) right after the subscriptions are set up.
     */
    public final void subscribeBalances(u_2 client, FlowableEmitter emitter, MsaVersionModel model) {
        // The first request is always made. Each request uses
        // onErrorResumeNext(Observable.empty()), so an error from the request itself ends quietly
        // instead of reaching CoinExchangeErrorHandler.
        emitter.onNext(client.k().onErrorResumeNext(Observable.empty()).subscribe(new ModelMapper(6), new CoinExchangeErrorHandler(emitter, 22)));
        // The other two requests are made only when the session is ready and the matching function
        // flag in model is on; model is not read otherwise.
        if (MembersApplication.instance.userSession.isSessionReady()) {
            if (model.getFunctionsModel().isCoins()) {
                emitter.onNext(client.h().onErrorResumeNext(Observable.empty()).subscribe(new ModelMapper(6), new CoinExchangeErrorHandler(emitter, 22)));
            }
            if (model.getFunctionsModel().isPoints()) {
                emitter.onNext(client.s().onErrorResumeNext(Observable.empty()).subscribe(new ModelMapper(6), new CoinExchangeErrorHandler(emitter, 22)));
            }
        }
        ((SplashFragment) callback).onStartupStep(0);
    }

    public MembershipSummaryPresenter(FragmentCallback callback) {
        super(callback);
    }
}
