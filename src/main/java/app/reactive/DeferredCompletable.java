package app.reactive;

import disposables.ApiResponse;
import disposables.RunnableDisposable;
import rx.Completable;
import rx.CompletableObserver;
import rx.CompletableSource;
import rx.ServiceHandle;
import internal.DisposableHelper;
import observers.ObserverWrapper;

/**
 * Kind 0 re-delivers the source's result through the ServiceHandle in value. Kind 1 subscribes to
 * source through that handle. Other kinds pass value to ObserverWrapper in mode 2.
 */
public final class DeferredCompletable extends Completable {
    public final int kind;
    public final CompletableSource source;
    public final Object value;

    public DeferredCompletable(Completable source, Object value, int kind) {
        super();
        this.kind = kind;
        this.source = source;
        this.value = value;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        switch (kind) {
            case 0: {
                DelayedObserver delayedObserver = new DelayedObserver(observer, (ServiceHandle) value);
                ((Completable) source).subscribe(delayedObserver);
                return;
            }
            case 1: {
                DelayedObserver delayedObserver = new DelayedObserver(observer, source);
                // Downstream gets the disposable before scheduling, so it can cancel before the
                // subscription even starts.
                observer.onSubscribe(delayedObserver);
                ApiResponse d = ((ServiceHandle) value).scheduleDirect(delayedObserver);
                RunnableDisposable r = (RunnableDisposable) delayedObserver.resource;
                r.getClass();
                // Puts the schedule handle into the observer's resource slot, so disposing the
                // observer also cancels the pending run.
                DisposableHelper.replace(r, d);
                return;
            }
            default: {
                ObserverWrapper observerWrapper = new ObserverWrapper(observer, (CompletableSource) value, 2);
                ((Completable) source).subscribe(observerWrapper);
                return;
            }
        }
    }
}
