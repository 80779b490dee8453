/*
 * Emits one fixed value to a subscriber. The value goes out either by push on the first valid
 * request, or by pull through poll under synchronous fusion. The inherited integer holds the
 * state: 0 means not yet emitted, 1 means emitted or cleared, and 2 means cancelled. Only a
 * successful swap from 0 to 1 delivers, so repeated requests emit at most once.
 */
package app.rx.subscription;

import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.internal.fuseable.QueueSubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscriber;

public final class ScalarSubscription extends AtomicInteger implements QueueSubscription {
    public final Subscriber subscriber;
    public final Object value;

    public ScalarSubscription(Subscriber subscriber, Object value) {
        this.subscriber = subscriber;
        this.value = value;
    }

    @Override
    public final void request(long n) {
        if (!SubscriptionHelper.validate(n)) {
            return;
        }
        // The swap makes the first valid request the only one that emits; later or concurrent
        // calls find state 1 or 2 and do nothing.
        if (this.compareAndSet(0, 1)) {
            Object v = value;
            Subscriber subscriber = this.subscriber;
            subscriber.onNext(v);
            // A cancel made during onNext sets state 2, which suppresses onComplete.
            if (get() != 2) {
                subscriber.onComplete();
            }
        }
    }

    @Override
    public final void cancel() {
        lazySet(2);
    }

    @Override
    public final boolean isEmpty() {
        // Reports empty once the value is taken, cleared or cancelled; for example, a fresh
        // instance returns false, and it returns true after one poll.
        return get() != 0;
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
    public final int requestFusion(int requestedMode) {
        // Grants synchronous fusion only when it is requested.
        return requestedMode & SYNC;
    }

    @Override
    public final void clear() {
        lazySet(1);
    }

    @Override
    public final Object poll() {
        if (get() == 0) {
            // Marks the value as taken before returning it, so a second poll returns null, which
            // ends the stream under synchronous fusion.
            lazySet(1);
            return value;
        }
        return null;
    }
}
