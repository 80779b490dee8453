/*
 * Either opens a tracked link after a session refresh or acts as the source of a Flowable that
 * starts a startup request, depending on which constructor was used. The four-argument constructor
 * stores a string token and a kind for accept. Kind 0 opens the link outright, while other kinds
 * open it only when the error message reports a successful retry. The three-argument constructor
 * sets kind 2 and keeps an object whose e field holds the app-status API, which subscribe uses to
 * pick and start one of two request chains.
 */
package app.callbacks;

import android.content.Context;
import android.text.TextUtils;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.api.IAppStatusApi;

import api.calls.ResponseHandler;
import app.api.AppStatusConsumer;
import app.api.ServiceResultHandler;
import app.api.StartupChecker;
import app.errors.ErrorHandler;
import app.handlers.CoinExchangeErrorHandler;
import app.handlers.UcsCredential;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public final class SessionRefresher implements Consumer, FlowableOnSubscribe
{
    public final Context context;
    /**
     * Holds a String for the accept paths and the helper object for subscribe, so each use casts
     * it back to the type its constructor stored.
     */
    public final Object sessionToken;
    public final boolean rememberMe;
    public final int kind;
    
    public SessionRefresher(final Context context, final String sessionToken, final boolean rememberMe, final int kind) {
        this.kind = kind;
        this.context = context;
        this.sessionToken = sessionToken;
        this.rememberMe = rememberMe;
    }
    
    public SessionRefresher(final MembersApplication context, final boolean rememberMe, final androidx.appcompat.widget.u_2 sessionToken) {
        this.kind = 2;
        this.context = context;
        this.rememberMe = rememberMe;
        this.sessionToken = sessionToken;
    }
    
    @Override
    public void accept(final Object o) {
        switch (this.kind) {
            default: {
                final Throwable t = (Throwable)o;
                // Success of the retried refresh arrives as an error whose message is exactly this
                // text. Any other message is shown as an error and logged.
                if (TextUtils.equals((CharSequence)t.getMessage(), (CharSequence)"RetrySessionRefreshSucceeded")) {
                    final String trackedUrl = app.util.UrlUtils.buildTrackedUrl((String)this.sessionToken, this.rememberMe);
                    app.util.UrlUtils.startViewIntent(this.context, trackedUrl);
                }
                else {
                    ErrorHandler.showError(t, 1, 2, false);
                    final Object[] args = new Object[0];
                    UcsCredential.logWtf(args);
                }
                return;
            }
            case 0: {
                final Object[] args = new Object[0];
                UcsCredential.logDebug(args);
                // Kind 0 is the success consumer, so the link opens without inspecting the
                // argument.
                final String trackedUrl = app.util.UrlUtils.buildTrackedUrl((String)this.sessionToken, this.rememberMe);
                app.util.UrlUtils.startViewIntent(this.context, trackedUrl);
                return;
            }
        }
    }
    
    @Override
    public void subscribe(final FlowableEmitter emitter) {
        final androidx.appcompat.widget.u_2 sessionToken = (androidx.appcompat.widget.u_2)this.sessionToken;
        final MembersApplication membersApplication = (MembersApplication)this.context;
        final boolean rememberMe = this.rememberMe;
        try {
            // When the flag is true, the startup check runs on a single empty string through
            // StartupChecker. Otherwise the version request is made, and each response passes
            // through ResponseHandler. In both chains, onErrorResumeNext turns any upstream
            // failure into an empty stream, and the resulting Disposable is the single item
            // emitted.
            emitter.onNext(rememberMe ? Observable.just("").filter(new StartupChecker(membersApplication)).flatMap(new StartupChecker(membersApplication)).onErrorResumeNext(Observable.empty()).subscribe(new ServiceResultHandler(0), new CoinExchangeErrorHandler(emitter, 22)) : ((IAppStatusApi)sessionToken.e).getVersion().doOnNext(new ResponseHandler(sessionToken, 4)).onErrorResumeNext(Observable.empty()).subscribe(new AppStatusConsumer(membersApplication, emitter, sessionToken, 0), new CoinExchangeErrorHandler(emitter, 22)));
        }
        catch (final Exception e) {
            emitter.onError(e);
        } finally {
            // Completion is signalled right after the Disposable is emitted, without waiting for
            // the inner request. After an onError, RxJava's emitter ignores this call.
            emitter.onComplete();
        }
    }
}
