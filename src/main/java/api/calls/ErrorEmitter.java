/*
 * Observable source that fails at once: each subscription receives the Throwable held in
 * pair.first as an error, and the pair's second element is never read.
 */
package api.calls;

import android.util.Pair;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ErrorEmitter implements ObservableOnSubscribe {
    public final int kind;
    public final Pair pair;

    public ErrorEmitter(Pair pair, int kind) {
        this.kind = kind;
        this.pair = pair;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // Every kind, including any value past 3, does the same thing. A first element that is not
        // a Throwable throws ClassCastException from subscribe.
        switch (this.kind) {
            case 0:
                emitter.onError((Throwable) this.pair.first);
                break;
            case 1:
                emitter.onError((Throwable) this.pair.first);
                break;
            case 2:
                emitter.onError((Throwable) this.pair.first);
                break;
            case 3:
                emitter.onError((Throwable) this.pair.first);
                break;
            default:
                emitter.onError((Throwable) this.pair.first);
        }

    }
}
