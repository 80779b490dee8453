/*
 * Callback for PendingActionHandler requests: kind 0 marks the handler busy at subscription, any
 * other kind handles a login failure, and run clears busy when the request finishes.
 */
package app.handlers;

import app.errors.ErrorHandler;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

    public final class FailureCallback implements Consumer, io.reactivex.functions.Action {

    public final PendingActionHandler owner;
    public final int kind;

    public FailureCallback(PendingActionHandler owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void accept(Object response) {
        switch (this.kind) {
            case 0 : {
                Disposable apiResponse = (Disposable) response;
                this.owner.setBusy(true);

            }
            break;
            default : {
                // On failure, a UcsCredential of kind 5 is passed to the host only when a host is
                // attached, and the login error is shown either way.
                Throwable e = (Throwable) response;
                UcsCredential ucsCredential = new UcsCredential(5);
                FragmentCallback fragmentCallback = this.owner.host;
                if (fragmentCallback != null) {
                    fragmentCallback.bindActivity(ucsCredential);
                }
                ErrorHandler.showLoginError(e);

            }
            break;
        }
    }

    @Override
    public void run() {
        this.owner.setBusy(false);
    }
}
