/*
 * Builds a Completable whose subscription behaviour depends on kind. It either re-delivers the
 * source's terminal event on a Scheduler, subscribes to the source on a Scheduler, or chains the
 * source with a second CompletableSource. The first two hand the work to a DelayedObserver of the
 * matching kind.
 */
package app.reactive;

import io.reactivex.disposables.Disposable;
import disposables.RunnableDisposable;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Kind 0 re-delivers the source's result through the Scheduler in value. Kind 1 subscribes to
 * source through that handle. Other kinds subscribe to source and then to the CompletableSource in value.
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
                DelayedObserver delayedObserver = new DelayedObserver(observer, (Scheduler) value);
                ((Completable) source).subscribe(delayedObserver);
                return;
            }
            case 1: {
                DelayedObserver delayedObserver = new DelayedObserver(observer, source);
                // Downstream gets the disposable before the task is scheduled, so it can cancel
                // even before the source is subscribed.
                observer.onSubscribe(delayedObserver);
                Disposable d = ((Scheduler) value).scheduleDirect(delayedObserver);
                RunnableDisposable r = (RunnableDisposable) delayedObserver.resource;
                r.getClass();
                // Storing the scheduled task's disposable in the observer's resource lets dispose
                // cancel a run that has not started.
                DisposableHelper.replace(r, d);
                return;
            }
            default: {
                ((Completable) source).andThen((CompletableSource) value).subscribe(observer);
                return;
            }
        }
    }
}
