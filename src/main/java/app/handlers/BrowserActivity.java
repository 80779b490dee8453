package app.handlers;

import app.logging.AppLogger;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * The member card's stream ends, picked by kind: 0 is the refresh's finally step, 2 the error of
 * the barcode drawing, 3 the error of the 30 s card poll. Each one only logs.
 */
public final class BrowserActivity implements Action, Consumer<Object> {
    public final int kind;

    public BrowserActivity(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        AppLogger.d("member card refresh finished", kind);
    }

    @Override
    public void accept(Object error) {
        AppLogger.e("member card", kind, error);
    }
}
