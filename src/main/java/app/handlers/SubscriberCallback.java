package app.handlers;

import app.logging.AppLogger;

import io.reactivex.functions.Consumer;

/**
 * Ends of the member data loads whose results are already stored by the stream itself, picked by
 * kind: 19 takes a value, 20 and 21 an error. Each one only logs.
 */
public final class SubscriberCallback implements Consumer<Object> {
    public final int kind;

    public SubscriberCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (value instanceof Throwable) {
            AppLogger.e("member data load failed", kind, value);
        } else {
            AppLogger.d("member data loaded", kind, value);
        }
    }
}
