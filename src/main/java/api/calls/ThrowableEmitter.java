/*
 * Observable source that fails each subscriber at once with the stored Throwable. Both branches
 * act alike, so kind does not change the behavior.
 */
package api.calls;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ThrowableEmitter implements ObservableOnSubscribe {
    public final int kind;
    public final Throwable error;

    public ThrowableEmitter(Throwable error, int kind) {
        this.kind = kind;
        this.error = error;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        switch (this.kind) {
            case 0:
                emitter.onError(this.error);
                break;
            default:
                emitter.onError(this.error);
        }

    }
}
