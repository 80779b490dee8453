package api.calls;

import app.logging.AppLogger;

import io.reactivex.functions.Consumer;

/**
 * The value end of loads whose results are stored by the loads themselves (kind 6), or of the
 * member info load whose values are the subscriptions it starts (kind 28): values are only logged.
 */
public final class ResultConsumer implements Consumer<Object> {
    public final int kind;

    public ResultConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        AppLogger.d("loaded", kind);
    }
}
