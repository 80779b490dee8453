package app.handlers;

import app.logging.AppLogger;

import io.reactivex.functions.Consumer;

/**
 * Value and error ends of streams that report through the steps before them, picked by kind:
 * 28 and 21 take a value, 11 and 22 an error. Each one only logs.
 */
public final class SimpleCallback implements Consumer<Object> {
    public final int kind;

    public SimpleCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (value instanceof Throwable) {
            AppLogger.e("failed", kind, value);
        } else {
            AppLogger.d("done", kind);
        }
    }
}
