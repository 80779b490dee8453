/*
 * Passes Completable signals (kind 0) or Single signals (other kinds) straight through to
 * downstream and runs onTerminate once afterwards. This happens whether the stream ends with
 * success, completion or error, or is disposed. The AtomicInteger value goes from 0 to 1 on the
 * first runOnce, so a dispose racing a terminal event cannot run the action twice. Downstream
 * receives this object as its disposable, so its dispose and isDisposed act on the stored
 * upstream.
 */
package app.reactive;

import app.utils.SocketUtils;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.internal.disposables.DisposableHelper;

public final class OnceRunnableObserver extends AtomicInteger implements CompletableObserver, Disposable, SingleObserver {
    public Disposable upstream;
    public final int kind;
    public final Object downstream;
    public final Action onTerminate;

    public OnceRunnableObserver(Object downstream, Action onTerminate, int kind) {
        super();
        this.kind = kind;
        this.downstream = downstream;
        this.onTerminate = onTerminate;
    }

    // runs the action at most once
    public final void runOnce() {
        switch (kind) {
            case 0:
                // compareAndSet lets only the first caller through. Since the stream has already
                // ended, an error from the action is reported to SocketUtils.onError after
                // throwIfFatal has rethrown fatal ones.
                if (compareAndSet(0, 1)) {
                    try {
                        onTerminate.run();
                    } catch (Throwable e) {
                        Exceptions.throwIfFatal(e);
                        SocketUtils.onError(e);
                    }
                }
                return;
            default:
                if (compareAndSet(0, 1)) {
                    try {
                        onTerminate.run();
                    } catch (Throwable e) {
                        Exceptions.throwIfFatal(e);
                        SocketUtils.onError(e);
                    }
                }
                return;
        }
    }

    @Override
    public final boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0:
                // The upstream is disposed before the action runs.
                upstream.dispose();
                runOnce();
                return;
            default:
                upstream.dispose();
                runOnce();
                return;
        }
    }

    @Override
    public void onComplete() {
        ((CompletableObserver) downstream).onComplete();
        runOnce();
    }

    @Override
    public final void onError(Throwable e) {
        switch (kind) {
            case 0:
                ((CompletableObserver) downstream).onError(e);
                runOnce();
                return;
            default:
                ((SingleObserver) downstream).onError(e);
                runOnce();
                return;
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        switch (kind) {
            case 0:
                // validate rejects a second upstream and keeps the first.
                if (DisposableHelper.validate(this.upstream, disposable)) {
                    this.upstream = disposable;
                    ((CompletableObserver) downstream).onSubscribe(this);
                }
                return;
            default:
                if (DisposableHelper.validate(this.upstream, disposable)) {
                    this.upstream = disposable;
                    ((SingleObserver) downstream).onSubscribe(this);
                }
                return;
        }
    }

    @Override
    public void onSuccess(Object value) {
        ((SingleObserver) downstream).onSuccess(value);
        runOnce();
    }
}
