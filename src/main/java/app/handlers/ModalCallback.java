package app.handlers;

import app.logging.AppLogger;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Ends of streams whose results need no further handling, picked by kind: 8 the error of the card
 * auth call, 10 to 12 the result of the SSO token refresh, 13 to 15 the value, error and end of
 * the reload, 28 the error of the card clock. Values are logged at debug level, errors as errors.
 */
public final class ModalCallback implements Action, Consumer<Object> {
    public final int kind;

    public ModalCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        AppLogger.d("completed", kind);
    }

    @Override
    public void accept(Object value) {
        if (value instanceof Throwable) {
            AppLogger.e("failed", kind, value);
        } else {
            AppLogger.d("received", kind, value);
        }
    }
}
