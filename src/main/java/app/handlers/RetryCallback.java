/*
 * Callback for HomeMenuPresenter requests. Kind 0 marks busy at subscription and kind 2 clears it
 * in run. Every other kind calls refreshMenu, in run after completion and in accept after logging
 * the error, so the menu is rebuilt whether the request succeeds or fails.
 */
package app.handlers;

import io.reactivex.functions.Consumer;
import org.reactivestreams.Subscription;

    public final class RetryCallback implements Consumer, io.reactivex.functions.Action {

    public final HomeMenuPresenter owner;
    public final int kind;

    public RetryCallback(HomeMenuPresenter homeMenuPresenter, int n) {
        this.kind = n;
        this.owner = homeMenuPresenter;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2 : {
                owner.setBusy(false);

            }
            break;
            default : {
                owner.refreshMenu();

            }
            break;
        }

    }


    @Override
    public void accept(Object o) {
        switch (kind) {
            case 0 : {

                Subscription requestable = (Subscription) o;
                owner.setBusy(true);

            }
            break;
            case 1 : {

                Throwable th = (Throwable) o;
                HomeMenuPresenter homeMenuPresenter = owner;
                UcsCredential.logFatal(new Object[0]);
                homeMenuPresenter.refreshMenu();
            }
            break;
            case 3 : {

                Throwable th = (Throwable) o;
                HomeMenuPresenter homeMenuPresenter = owner;
                UcsCredential.logFatal(new Object[0]);
                homeMenuPresenter.refreshMenu();

            }
            break;
            default : {

                Throwable th = (Throwable) o;
                HomeMenuPresenter homeMenuPresenter = owner;
                UcsCredential.logFatal(new Object[]{});
                homeMenuPresenter.refreshMenu();

            }
            break;
        }

    }
}
