/*
 * Builds a points request on demand, with an input type that depends on kind. Kind 0 expects an
 * Integer and wraps ResultCallback kind 2 in Observable.create. Any other kind expects a Pair of
 * an Integer timestamp and a String signature, and calls fetchPointHolding through api.c as
 * ISvaApi with the session's customer code. A mismatched input throws ClassCastException when
 * call() runs.
 */
package api.calls;

import android.util.Pair;

import androidx.appcompat.widget.u_2;

import app.menu.ResultCallback;

import com.prirenia.members.MembersApplication;
import com.prirenia.members.api.ISvaApi;
import com.prirenia.members.sharedobjects.SessionStore;

import java.util.concurrent.Callable;
import io.reactivex.Observable;

public final class PointHoldingTask implements Callable {
    public final int kind;
    public final u_2 api;
    public final Object input;

    public PointHoldingTask(u_2 api, Object input, int kind) {
        this.kind = kind;
        this.api = api;
        this.input = input;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return Observable.create(new ResultCallback(this.api, (Integer) this.input, 2));
            default:
                u_2 api = this.api;
                Pair pair = (Pair) this.input;
                Integer timestamp = (Integer) pair.first;
                String sign = (String) pair.second;
                // Read from the session store when call() runs, not when the task is built.
                String customerCode = ((SessionStore) MembersApplication.instance.userSession.store).customerCode;
                String sessionParam = u_2.A();
                return ((ISvaApi) api.c).fetchPointHolding(timestamp, sign, customerCode, sessionParam);
        }
    }
}
