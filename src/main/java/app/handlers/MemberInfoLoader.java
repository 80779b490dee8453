/*
 * Builds member-data loading pipelines, with mode choosing the role each instance plays. As a
 * Function, mode 2 and the default wrap an Observable, either through the repository on a forced
 * refresh or through a ServiceResultHandler flatMap. Mode 3 takes an (error, attempt) pair and
 * decides whether to retry after an exponential delay or to stop. As a FlowableOnSubscribe it
 * starts several repository loads and emits each resulting Disposable before completing. As a
 * Consumer it stores a member-info response in shared state, the session store and Realm, then
 * starts a follow-up load for the member's shop code.
 */
package app.handlers;

import android.text.TextUtils;
import android.util.Pair;

import com.prirenia.members.MembersApplication;
import api.calls.ErrorEmitter;
import api.calls.ResultConsumer;
import api.calls.ResultHandler;
import app.api.ServiceResultHandler;
import app.rx.RxRegistry;
import app.menu.ResultCallback;
import format.StringFormat;
import errors.ApiException;
import errors.BusinessException;
import exceptions.ErrorCode;
import app.util.MemberHelper;
import com.prirenia.members.models.common.FunctionsModel;
import com.prirenia.members.models.common.MemberInfoModel;
import com.prirenia.members.models.service.MsaMemberInfoModel;
import com.prirenia.members.sharedobjects.AppStateStore;
import com.prirenia.members.sharedobjects.MultiCallback;
import com.prirenia.members.sharedobjects.SessionStore;

import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;

import io.realm.Realm;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class MemberInfoLoader
        implements FlowableOnSubscribe, Function, Consumer {
    /**
     * Switches each role between the forced path and the normal one. In mode 3 it also changes
     * which errors are retried.
     */
    public final boolean forceRefresh;
    /**
     * The two-argument constructor sets 0. subscribe tells 0 apart from every other value, and
     * apply tells 2 and 3 apart from the rest.
     */
    public final int mode;
    public final androidx.appcompat.widget.u_2 repository;

    /**
     * Leaves mode at 0. In apply this falls to the default branch, and in subscribe it runs the
     * load set that does not call b.y().
     */
    public MemberInfoLoader(androidx.appcompat.widget.u_2 repository, boolean forceRefresh) {
        this.mode = 0;
        this.forceRefresh = forceRefresh;
        this.repository = repository;
    }

    public MemberInfoLoader(androidx.appcompat.widget.u_2 repository, boolean forceRefresh, int id) {
        this.mode = id;
        this.repository = repository;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public Object apply(Object upstream) {
        androidx.appcompat.widget.u_2 repository2;
        Observable result;
        // Each case casts upstream to the type its role expects, so passing the wrong type fails
        // with a ClassCastException.
        switch(this.mode) {
            case 2: {
                Observable source = (Observable) upstream;

                repository2 = this.repository;
                // A forced refresh goes through the repository; otherwise the source is
                // flat-mapped with ServiceResultHandler(25).
                if (this.forceRefresh) {
                    result = repository2.K(source, false);
                } else {
                    result = source.flatMap(new ServiceResultHandler(25));
                }

                return result;
            }
            case 3: {
                // Mode 3 expects a Pair whose first element is the failure and whose second is the
                // Integer attempt number.
                Pair pair = (Pair) upstream;

                Object first = pair.first;
                Throwable error;
                if (first instanceof ApiException) {
                    // An ApiException is unwrapped to its originalError, so the checks below
                    // classify the underlying failure.
                    error = ((ApiException) first).originalError;
                } else {
                    error = (Throwable) first;
                }

                String message;
                int statusCode;
                // A business error carries its code in the message and is treated as status 200,
                // which lets it match the 40106/50012 rule below. Other errors take their message
                // from B and their status from the HTTP response, or -1 when the error is not an
                // HttpException.
                if (error instanceof BusinessException) {
                    message = error.getMessage();
                    statusCode = 200;
                } else {
                    message = androidx.appcompat.widget.u_2.B(error);
                    statusCode = error instanceof HttpException ? ((HttpException) error).response().code() : -1;
                }

                Observable retry;
                // From the third attempt on, there is no further retry. The message is attached to
                // the first element as a suppressed BusinessException, and the pair is handed to
                // ErrorEmitter.
                if (((Integer) pair.second).intValue() >= 3) {
                    ((Throwable) pair.first).addSuppressed(new BusinessException(message));
                    retry = Observable.create(new ErrorEmitter(pair, 4));
                } else {
                    boolean force = this.forceRefresh;
                    // On a forced refresh, only message 999 retries. Otherwise status 429, 503 or
                    // 504 retries, as does a business error with message 40106 or 50012. Example:
                    // an unforced HttpException with status 503 on attempt 2 waits 2^(2-1) = 2
                    // seconds.
                    if (force && TextUtils.equals(message, "999") || !force && (statusCode == 429 || statusCode == 503
                            || statusCode == 504 || statusCode == 200
                            && (TextUtils.equals(message, "40106") || TextUtils.equals(message, "50012")))) {
                        Object second = pair.second;
                        // Logs the attempt number together with the delay computed from it;
                        // attempt 1 gives 1 second.
                        Object[] args = {second, (long) Math.pow(2.0, ((Integer) second).intValue() - 1)};
                        UcsCredential.logArgs(args);
                        // Back off exponentially: 2^(attempt - 1) seconds.
                        retry = Observable.timer((long) Math.pow(2.0, ((Integer) pair.second).intValue() - 1),
                                TimeUnit.SECONDS);
                    } else {
                        // A failure that is not retried is logged with no arguments, recorded with
                        // its message when the failure is present, and passed with that message to
                        // ResultCallback.
                        Object[] args = new Object[0];
                        UcsCredential.logArgs(args);
                        Object failure = pair.first;
                        if (failure != null) {
                            StringFormat.recordError(message, (Throwable) failure);
                        }
                        retry = Observable.create(new ResultCallback(pair, message, 3));
                    }
                }

                return retry;
            }
            default: {
                Observable source = (Observable) upstream;

                repository2 = this.repository;
                if (this.forceRefresh) {
                    result = repository2.L(source);
                } else {
                    result = source.flatMap(new ServiceResultHandler(17));
                }

                return result;
            }
        }
    }

    @Override
    public void subscribe(FlowableEmitter emitter) {
        androidx.appcompat.widget.u_2 b = this.repository;
        // Each load is subscribed at once and its Disposable is emitted downstream. doOnError plus
        // onErrorResumeNext(empty) make a failed load report to its ErrorConsumer and then finish
        // quietly, so it cannot stop the other loads.
        switch (this.mode) {
            case 0:
                try {
                    // The session and function checks run at subscription time, so a later session
                    // change does not alter which loads were started.
                    boolean readyA = MembersApplication.instance.userSession.isSessionReady();
                    if (readyA) {
                        FunctionsModel functionsModel = MemberHelper.getFunctionsModel();
                        // Coin-related loads need a ready session with coins enabled, and are
                        // skipped on a forced refresh. h and j (held coins, coin history) are
                        // not loaded for a temporary user, who holds no coins.
                        if (functionsModel != null && functionsModel.isCoins()) {
                            if (!this.forceRefresh) {
                                // b.r() is subscribed with a separate error callback, so its
                                // errors go to ErrorConsumer(3) rather than being swallowed by
                                // onErrorResumeNext.
                                emitter.onNext(b.r().subscribe(new MembersDataLoader(b, 0), new ErrorConsumer(3)));
                                if (!MembersApplication.instance.preferences.isCurrentUserTemporary()) {
                                    emitter.onNext(b.h().doOnError(new ErrorConsumer(4)).onErrorResumeNext(Observable.empty()).subscribe(new ResultConsumer(6)));
                                    emitter.onNext(b.j().doOnError(new ErrorConsumer(5)).onErrorResumeNext(Observable.empty()).subscribe(new ResultConsumer(6)));
                                }
                            }
                        }
                    }
                    // q and g load whatever the session state is; only the coin loads above depend
                    // on it.
                    emitter.onNext(b.q().doOnError(new ErrorConsumer(6)).onErrorResumeNext(Observable.empty()).subscribe(new ResultConsumer(6)));
                    emitter.onNext(b.g().doOnError(new ErrorConsumer(7)).onErrorResumeNext(Observable.empty()).subscribe(new ResultConsumer(6)));
                } catch (Exception e) {
                    // A throw while wiring the loads skips the ones not yet started. The
                    // onComplete in finally then arrives after onError, and an RxJava create
                    // emitter ignores it.
                    emitter.onError(e);
                } finally {
                    emitter.onComplete();
                }
                return;
            // Any mode other than 0 loads b.y() first. It then runs the same set as mode 0, using
            // different ErrorConsumer codes and MembersDataLoader(b, 1).
            default:
                try {
                    emitter.onNext(b.y().doOnError(new ErrorConsumer(8)).onErrorResumeNext(Observable.empty()).subscribe(new ResultConsumer(6)));
                    if (MembersApplication.instance.userSession.isSessionReady()) {
                        FunctionsModel functionsModel = MemberHelper.getFunctionsModel();
                        if (functionsModel != null && functionsModel.isCoins()) {
                            if (!this.forceRefresh) {
                                emitter.onNext(b.r().subscribe(new MembersDataLoader(b, 1), new ErrorConsumer(10)));
                                if (!MembersApplication.instance.preferences.isCurrentUserTemporary()) {
                                    emitter.onNext(b.h().doOnError(new ErrorConsumer(11)).onErrorResumeNext(Observable.empty()).subscribe(new ResultConsumer(6)));
                                    emitter.onNext(b.j().doOnError(new ErrorConsumer(12)).onErrorResumeNext(Observable.empty()).subscribe(new ResultConsumer(6)));
                                }
                            }
                        }
                    }
                    emitter.onNext(b.q().doOnError(new ErrorConsumer(13)).onErrorResumeNext(Observable.empty()).subscribe(new ResultConsumer(6)));
                    emitter.onNext(b.g().doOnError(new ErrorConsumer(9)).onErrorResumeNext(Observable.empty()).subscribe(new ResultConsumer(6)));
                } catch (Exception e) {
                    emitter.onError(e);
                } finally {
                    emitter.onComplete();
                }
                return;
        }
    }

    @Override
    public void accept(Object pointTarget) {
        // The cast requires an MsaMemberInfoModel. A result code of 1 takes the success path.
        MsaMemberInfoModel memberInfoResponse = (MsaMemberInfoModel) pointTarget;
        androidx.appcompat.widget.u_2 b = this.repository;
        if (memberInfoResponse.getResultCode() == 1) {
            // The shared response is replaced before the null check, so a success with no member
            // model still overwrites the previous response.
            MembersApplication.getSharedObjects().memberInfo = memberInfoResponse;

            AppStateStore userSession = MembersApplication.instance.userSession;
            MemberInfoModel memberInfo = memberInfoResponse.getMemberInfoModel();

            if (memberInfo != null) {
                SessionStore sessionState = (SessionStore) userSession.store;

                // The shop code and member type are copied to the in-memory session store first,
                // and then the same model is written to Realm.
                sessionState.myshopCode = memberInfo.getMyshopCode();
                sessionState.memberType = memberInfo.getMemberType();

                // The Realm instance is closed on both paths. If the transaction fails, any close
                // error is added as suppressed and the original is rethrown; if it succeeds, the
                // instance is closed after the transaction.
                Realm realm = Realm.getDefaultInstance();

                try {
                    realm.executeTransaction(new MultiCallback(memberInfo, 0));
                } catch (Throwable throwable) {
                    if (realm != null) {
                        try {
                            realm.close();
                        } catch (Throwable closeError) {
                            throwable.addSuppressed(closeError);
                        }
                    }

                    throw throwable;
                }

                realm.close();
            }

            // A missing member model or an empty shop code skips the follow-up load. Otherwise the
            // subscription is added to RxRegistry, and MembersDataLoader(b, 22) sees each item
            // before ResultHandler(2) does.
            String myshopCode = memberInfo != null ? memberInfo.getMyshopCode() : null;
            if (!TextUtils.isEmpty(myshopCode)) {
                RxRegistry.add(b.v(myshopCode, this.forceRefresh).doOnNext(new MembersDataLoader(b, 22))
                        .subscribe(new ResultHandler(2), new ResultHandler(3)));
            }
        } else {
            // A response with any result code other than 1 is classified by passing the MSA error
            // model's code to C.
            if (!(androidx.appcompat.widget.u_2.C(memberInfoResponse.getMsaErrorModel().getErrorCode()) instanceof ErrorCode)) {
                androidx.appcompat.widget.u_2.N(memberInfoResponse.getMsaErrorModel().getErrorCode());
                throw null;
            }
            // When the error code maps to an ErrorCode, it is only logged with this fixed
            // identifier.
            Object[] args = {"API02C001802001"};
            UcsCredential.logErrorArgs(args);
        }
    }
}
