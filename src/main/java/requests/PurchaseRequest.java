package requests;

import android.util.Pair;

import androidx.appcompat.widget.u_2;

import com.google.gson.JsonObject;
import com.prirenia.members.api.ISvaApi;

import java.util.concurrent.Callable;

/**
 * The deferred smart-shopping purchase request (SVA "pre_sales"): the signed request time and key
 * of pair go in the headers, body is the cart.
 */
public final class PurchaseRequest implements Callable {
    public final u_2 api;
    public final int kind;
    public final Pair pair;
    public final JsonObject body;

    public PurchaseRequest(u_2 api, int kind, Pair pair, JsonObject body) {
        this.api = api;
        this.kind = kind;
        this.pair = pair;
        this.body = body;
    }

    @Override
    public Object call() {
        return ((ISvaApi) api.c).purchasingInSmartShopping((Integer) pair.first, (String) pair.second, body);
    }
}
