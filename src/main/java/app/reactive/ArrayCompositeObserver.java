/*
 * Serves as the per-subscriber observer for a CompletableDoOperator, running its hooks around the
 * upstream's onSubscribe, onComplete, onError and dispose. It also serves as the coordinator for a
 * group of inner observers, where the first to claim wins and the others are disposed. The
 * CompletableObserver callbacks cast wip to CompletableDoOperator, so they apply only to kind 0.
 * tryClaim casts wip to AtomicInteger and applies only to kind 1.
 */
package app.reactive;

import app.utils.SocketUtils;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.CompletableObserver;
import io.reactivex.MaybeObserver;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

/**
 * Kind 0 serves CompletableDoOperator: wip is the operator and state is the upstream disposable.
 * Kind 1 coordinates a first-wins set of inner observers: wip holds the winner index and state
 * holds the array.
 */
public final class ArrayCompositeObserver implements CompletableObserver, Disposable {
    public final int kind;
    public final Object wip;
    public final Object downstream;
    public Object state;

    public ArrayCompositeObserver(CompletableDoOperator parent, CompletableObserver downstream) {
        super();
        this.kind = 0;
        this.wip = parent;
        this.downstream = downstream;
    }

    public ArrayCompositeObserver(MaybeObserver downstream, int count) {
        super();
        this.kind = 1;
        this.wip = new AtomicInteger();
        this.downstream = downstream;
        // The array slots start null and must be filled before tryClaim or dispose runs, since
        // both dereference every slot.
        this.state = new AtomicReference[count];
    }

    // index is 1-based; the first caller to claim disposes every other inner observer
    public boolean tryClaim(int index) {
        AtomicInteger w = (AtomicInteger) wip;
        int get = w.get();
        boolean matched = true;
        int k = 0;
        // wip stays 0 until someone claims; the -1 written by dispose never matches a 1-based
        // index, so claims after dispose fail.
        if (get == 0) {
            if (w.compareAndSet(0, index)) {
                AtomicReference[] observers = (AtomicReference[]) this.state;
                int length = observers.length;
                int next;
                // With 3 slots and index 2, slots k=0 and k=2 are disposed and k=1, the winner, is
                // kept.
                for (; k < length; k = next) {
                    next = k + 1;
                    if (next != index) {
                        AtomicReference observer = observers[k];
                        observer.getClass();
                        DisposableHelper.dispose(observer);
                    }
                }
                return true;
            }
            return false;
        }
        // A repeat call from the winner still returns true; any other index returns false.
        return get != index ? false : matched;
    }

    @Override
    public final boolean isDisposed() {
        // Kind 0 follows its upstream; the other kind is disposed once wip holds -1.
        if (kind == 0) {
            return ((Disposable) state).isDisposed();
        }
        return ((AtomicInteger) wip).get() == -1;
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0:
                // An exception from onDispose is reported to SocketUtils.onError instead of being
                // thrown, and the upstream is still disposed after it.
                try {
                    ((CompletableDoOperator) wip).onDispose.run();
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    SocketUtils.onError(e);
                }
                ((Disposable) state).dispose();
                return;
            default:
                AtomicInteger w = (AtomicInteger) wip;
                if (w.get() == -1) {
                    return;
                }
                // Writing -1 before disposing the slots makes later tryClaim calls fail.
                w.lazySet(-1);
                for (AtomicReference observer : (AtomicReference[]) state) {
                    observer.getClass();
                    DisposableHelper.dispose(observer);
                }
                return;
        }
    }

    @Override
    public void onComplete() {
        CompletableObserver observer = (CompletableObserver) downstream;
        CompletableDoOperator o = (CompletableDoOperator) wip;
        // DISPOSED here means the onSubscribe hook failed and the error was already delivered, so
        // the completion is dropped.
        if ((Disposable) state == DisposableHelper.DISPOSED) {
            return;
        }
        // If onComplete or onTerminate throws, downstream receives that error instead of
        // completion, and onAfterTerminate does not run.
        try {
            o.onComplete.run();
            o.onTerminate.run();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            observer.onError(e);
            return;
        }
        observer.onComplete();
        // onAfterTerminate runs only after downstream has been told, so its failure can no longer
        // reach downstream and goes to SocketUtils.onError.
        try {
            o.onAfterTerminate.run();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            SocketUtils.onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        CompletableDoOperator o = (CompletableDoOperator) wip;
        // After a failed subscription the error cannot go downstream a second time, so it is
        // reported to SocketUtils.onError.
        if ((Disposable) state == DisposableHelper.DISPOSED) {
            SocketUtils.onError(e);
            return;
        }
        try {
            o.onError.accept(e);
            o.onTerminate.run();
        } catch (Throwable e1) {
            Exceptions.throwIfFatal(e1);
            // Downstream receives both errors, the original one first.
            e = new CompositeException(e, e1);
        }
        ((CompletableObserver) downstream).onError(e);
        try {
            o.onAfterTerminate.run();
        } catch (Throwable e1) {
            Exceptions.throwIfFatal(e1);
            SocketUtils.onError(e1);
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        CompletableObserver observer = (CompletableObserver) downstream;
        try {
            ((CompletableDoOperator) wip).onSubscribe.accept(disposable);
        } catch (Throwable e) {
            // A failing onSubscribe hook disposes the upstream and marks state DISPOSED so later
            // signals are dropped. Downstream then gets an empty disposable followed by the error.
            Exceptions.throwIfFatal(e);
            disposable.dispose();
            (this).state = DisposableHelper.DISPOSED;
            EmptyDisposable.error(e, observer);
            return;
        }
        // validate rejects a second subscription while state is already set, keeping the first
        // disposable.
        if (DisposableHelper.validate((Disposable) state, disposable)) {
            (this).state = disposable;
            observer.onSubscribe(this);
        }
    }
}
