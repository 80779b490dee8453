/*
 * Singleton subscription that never has items. Requests are only validated, cancel and clear do
 * nothing, poll returns null and isEmpty is always true. It grants fusion only in asynchronous
 * mode and rejects offers, so a fused consumer sees an empty queue at once.
 */
package app.rx.subscription;

import io.reactivex.internal.fuseable.QueueSubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

public enum EmptySubscription implements QueueSubscription {
    INSTANCE;

    @Override
    public final void request(long n) {
        // Only checks that n is positive; the result is unused because nothing is ever emitted.
        SubscriptionHelper.validate(n);
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final boolean offer(Object v1, Object v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final int requestFusion(int mode) {
        // Grants asynchronous fusion only when it is asked for.
        return mode & ASYNC;
    }

    @Override
    public final void clear() {
    }

    @Override
    public final Object poll() {
        return null;
    }

    @Override
    public final String toString() {
        return "EmptySubscription";
    }
}
