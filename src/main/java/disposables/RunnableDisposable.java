/*
 * Wraps either a Runnable that runs once on disposal or a Disposable slot handled by
 * DisposableHelper, keeping that state as this AtomicReference's value. The constructor used fixes
 * kind: one argument selects the Runnable mode, no argument the slot mode.
 */
package disposables;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * kind 0 holds a Runnable, and a null value means disposed. kind 1 holds an Disposable and
 * delegates to DisposableHelper.
 */
public final class RunnableDisposable extends AtomicReference implements Disposable {

    public final int kind;

    public RunnableDisposable() {
        super();
        this.kind = 1;
    }

    /**
     * Passing null makes the instance count as disposed from the start, and its dispose then does
     * nothing.
     */
    public RunnableDisposable(Object value) {
        super(value);
        this.kind = 0;
    }

    public final boolean isDisposed() {
        switch (kind) {
            case 0:
                return get() == null;
            default:
                return DisposableHelper.isDisposed((Disposable) get());
        }
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0:
                if (get() != null) {
                    // getAndSet lets only one of several racing callers receive the Runnable, so
                    // it runs at most once; the get() check skips the write when the value is
                    // already cleared.
                    Object d = getAndSet(null);
                    if (d != null) {
                        ((Runnable) d).run();
                    }
                }
                return;
            default:
                DisposableHelper.dispose(this);
        }
    }

    public String toString() {
        switch (kind) {
            case 0:
                return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ')';
            default:
                return super.toString();
        }
    }
}
