/*
 * Wraps a DeferredCompletable so that a ModeAction runs with the upstream disposable each time a
 * subscriber arrives, with the other lifecycle hooks left empty. Each subscription gets its own
 * ArrayCompositeObserver, which reads these fields to run the hooks in order.
 */
package app.reactive;

import app.handlers.ModeAction;
import app.handlers.UcsCredential;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public final class CompletableDoOperator extends Completable {
    public final CompletableSource source;
    public final Consumer onSubscribe;
    public final Consumer onError;
    public final Action onComplete;
    public final Action onTerminate;
    public final Action onAfterTerminate;
    public final Action onDispose;

    public CompletableDoOperator(DeferredCompletable source, ModeAction onSubscribe) {
        super();
        Consumer emptyConsumer = Functions.emptyConsumer();
        Action emptyAction = Functions.EMPTY_ACTION;
        this.source = source;
        this.onSubscribe = onSubscribe;
        this.onError = emptyConsumer;
        this.onComplete = emptyAction;
        // Only onSubscribe is supplied by the caller. The other four actions all share
        // Functions.EMPTY_ACTION, and onError uses Functions.emptyConsumer().
        this.onTerminate = this.onComplete;
        this.onAfterTerminate = this.onTerminate;
        this.onDispose = this.onAfterTerminate;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        // A new wrapper per subscriber keeps each subscription's upstream disposable separate from
        // the others'.
        ArrayCompositeObserver parent = new ArrayCompositeObserver(this, observer);
        ((Completable) source).subscribe(parent);
    }
}
