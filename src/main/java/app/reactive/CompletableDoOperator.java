package app.reactive;

import app.handlers.ModeAction;
import app.handlers.UcsCredential;
import rx.Completable;
import rx.CompletableObserver;
import rx.CompletableSource;
import functions.Action;
import functions.Consumer2;
import functionhelpers.ObjectHelper;

/**
 * A Completable that runs side-effect callbacks around the source's subscribe, error, completion
 * and dispose. ArrayCompositeObserver calls them in that order.
 */
public final class CompletableDoOperator extends Completable {
    public final CompletableSource source;
    public final Consumer2 onSubscribe;
    public final Consumer2 onError;
    public final Action onComplete;
    public final Action onTerminate;
    public final Action onAfterTerminate;
    public final Action onDispose;

    public CompletableDoOperator(DeferredCompletable source, ModeAction onSubscribe) {
        super();
        UcsCredential emptyConsumer = ObjectHelper.emptyConsumer;
        UcsCredential emptyAction = ObjectHelper.emptyAction;
        this.source = source;
        this.onSubscribe = onSubscribe;
        this.onError = emptyConsumer;
        this.onComplete = emptyAction;
        // Only onSubscribe is supplied by the caller. The other four actions all share
        // ObjectHelper.emptyAction, and onError uses ObjectHelper.emptyConsumer.
        this.onTerminate = this.onComplete;
        this.onAfterTerminate = this.onTerminate;
        this.onDispose = this.onAfterTerminate;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        ArrayCompositeObserver parent = new ArrayCompositeObserver(this, observer);
        ((Completable) source).subscribe(parent);
    }
}
