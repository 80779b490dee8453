package app.calls;

import androidx.appcompat.widget.u_2;

import app.fragments.ResultDispatcher;
import app.handlers.PurchaseCallback;

import io.reactivex.Observable;

import java.util.concurrent.Callable;

/**
 * The coin exchange request (kind 0): a one-time token is fetched first, then the coins are
 * exchanged with it (PurchaseCallback kind 3). The observable emits true and completes when the
 * exchange succeeds; a failed token fetch ends it with an ApiException of 4/18 and a failed
 * exchange with one of 4/30.
 */
public final class PointRequestCall implements Callable {
    public final int kind;
    public final u_2 client;
    public final Integer coins;

    public PointRequestCall(u_2 client, Integer coins, int kind) {
        this.kind = kind;
        this.client = client;
        this.coins = coins;
    }

    @Override
    public Object call() {
        final u_2 client = this.client;
        final Integer coins = this.coins;
        return Observable.create(emitter -> client.r().subscribe(
                new PurchaseCallback(client, coins, emitter, emitter, 3),
                new ResultDispatcher(emitter, 18)));
    }
}
