package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

/**
 * Base class for continuations with restricted suspension. They only accept a
 * completion running in the empty context and always report the empty context.
 */
public abstract class RestrictedContinuation extends BaseContinuationImpl {

    /**
     * Accepts a null handle; a non-null handle must run in the empty context, or construction
     * fails with IllegalArgumentException.
     */
    public RestrictedContinuation(Continuation safeContinuation) {
        super(safeContinuation);

        if (safeContinuation != null && safeContinuation.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    /**
     * Final, so no subclass can report any context other than the empty one that the constructor
     * requires.
     */
    @Override
    public final CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
}
