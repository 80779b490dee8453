package app.coroutines;

import app.context.ContinuationHandle;
import app.context.EmptyExecutionContext;
import app.context.ExecutionContext;

/**
 * Base class for continuations with restricted suspension. They only accept a
 * completion running in the empty context and always report the empty context.
 */
public abstract class RestrictedContinuation extends ContinuationImpl {

    /**
     * Accepts a null handle; a non-null handle must run in the empty context, or construction
     * fails with IllegalArgumentException.
     */
    public RestrictedContinuation(ContinuationHandle safeContinuation) {
        super(safeContinuation);

        if (safeContinuation != null && safeContinuation.getContext() != EmptyExecutionContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    /**
     * Final, so no subclass can report any context other than the empty one that the constructor
     * requires.
     */
    @Override
    public final ExecutionContext getContext() { return EmptyExecutionContext.INSTANCE; }
}
