/*
 * Serves as both the doOnSubscribe consumer and the doFinally action of a request. The
 * AuthRequester stays busy from subscription until completion, error or disposal.
 */
package app.handlers;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class LoadingToggler implements Consumer, Action {
    public final AuthRequester target;

    public LoadingToggler(AuthRequester target) {
        this.target = target;
    }

    @Override
    public void accept(Object t) {
        target.setBusy(true);
    }

    @Override
    public void run() {
        target.setBusy(false);
    }
}
