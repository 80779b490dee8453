/*
 * Base for queue subscriptions whose state is the inherited AtomicInteger value. Both offer
 * overloads throw UnsupportedOperationException, so such a queue can be drained through poll but
 * never filled from outside.
 */
package app.rx.subscription;

import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.internal.fuseable.QueueSubscription;

public abstract class AbstractSubscriptionQueue extends AtomicInteger implements QueueSubscription {
    @Override
    public final boolean offer(Object t) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final boolean offer(Object v1, Object v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
