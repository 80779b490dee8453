/*
 * Observer that DeferredCompletable uses to move Completable or Single work onto a Scheduler. In
 * kind 0 it subscribes directly to the upstream; on a terminal event it schedules itself, so run
 * hands that event to downstream on the Scheduler thread. In kinds 1 and 2 it is first scheduled
 * as a Runnable, and run subscribes it to the stored source, after which events pass straight to
 * downstream. The AtomicReference itself holds the upstream disposable or, in kind 0 after a
 * terminal event, the scheduled task's disposable.
 */
package app.reactive;

import io.reactivex.disposables.Disposable;
import disposables.RunnableDisposable;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * The mode is set by the constructor. Kind 0 re-delivers the source's terminal event on the
 * Scheduler. Kinds 1 and 2 subscribe to a stored Completable or Single when run. The reference
 * holds the upstream or scheduled-task disposable.
 */
public final class DelayedObserver extends AtomicReference implements CompletableObserver, Disposable, Runnable, SingleObserver {
    public final int kind;
    public final Object downstream;
    /**
     * In kinds 1 and 2 this holds the source to subscribe; only kind 0 stores an error here, and
     * only between onError and run.
     */
    public Object pendingError;
    /**
     * A Scheduler in kind 0; in kinds 1 and 2, a new RunnableDisposable that dispose also
     * disposes.
     */
    public final Object resource;

    public DelayedObserver(CompletableObserver downstream, CompletableSource source) {
        super();
        this.kind = 1;
        this.downstream = downstream;
        this.pendingError = source;
        this.resource = new RunnableDisposable();
    }

    public DelayedObserver(CompletableObserver downstream, Scheduler resource) {
        super();
        this.kind = 0;
        this.downstream = downstream;
        this.resource = resource;
    }

    public DelayedObserver(SingleObserver downstream, SingleSource source) {
        super();
        this.kind = 2;
        this.downstream = downstream;
        this.pendingError = source;
        this.resource = new RunnableDisposable();
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) get());
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0:
                DisposableHelper.dispose(this);
                return;
            case 1:
                // Disposing both the reference and the task covers either phase: before run the
                // source is never subscribed, and after run the subscription is cut.
                DisposableHelper.dispose(this);
                RunnableDisposable d2 = (RunnableDisposable) resource;
                d2.getClass();
                DisposableHelper.dispose(d2);
                return;
            default:
                DisposableHelper.dispose(this);
                RunnableDisposable d = (RunnableDisposable) resource;
                d.getClass();
                DisposableHelper.dispose(d);
                return;
        }
    }

    @Override
    public void onComplete() {
        switch (kind) {
            case 0:
                // replace swaps the finished upstream's disposable for the scheduled task's, so
                // dispose still cancels a delivery that has not run.
                DisposableHelper.replace(this, ((Scheduler) resource).scheduleDirect(this));
                return;
            default:
                ((CompletableObserver) downstream).onComplete();
                return;
        }
    }

    @Override
    public final void onError(Throwable error) {
        switch (kind) {
            case 0:
                // The error is parked for run to deliver; run clears it, and a run with no parked
                // error means completion.
                pendingError = error;
                DisposableHelper.replace(this, ((Scheduler) resource).scheduleDirect(this));
                return;
            case 1:
                ((CompletableObserver) downstream).onError(error);
                return;
            default:
                ((SingleObserver) downstream).onError(error);
                return;
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        switch (kind) {
            case 0:
                // Kind 0 forwards itself downstream once. Kinds 1 and 2 only store the source's
                // disposable; in kind 1, DeferredCompletable has already passed this observer to
                // downstream before scheduling.
                if (DisposableHelper.setOnce(this, disposable)) {
                    ((CompletableObserver) downstream).onSubscribe(this);
                    return;
                }
                return;
            case 1:
                DisposableHelper.setOnce(this, disposable);
                return;
            default:
                DisposableHelper.setOnce(this, disposable);
                return;
        }
    }

    @Override
    public void onSuccess(Object value) {
        ((SingleObserver) downstream).onSuccess(value);
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Throwable throwable = (Throwable) pendingError;
                CompletableObserver child = (CompletableObserver) downstream;
                if (throwable != null) {
                    (this).pendingError = null;
                    child.onError(throwable);
                    return;
                }
                child.onComplete();
                return;
            case 1:
                ((Completable) (CompletableSource) pendingError).subscribe(this);
                return;
            default:
                ((Single) (SingleSource) pendingError).subscribe(this);
                return;
        }
    }
}
