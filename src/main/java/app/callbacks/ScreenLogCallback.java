/*
 * Bridges an RxJava stream to a ScreenResultCallback. Whatever the stream delivers, whether an
 * MDID, an error or completion, the callback is told to send the screen event.
 */
package app.callbacks;

import app.handlers.UcsCredential;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class ScreenLogCallback implements Action, Consumer
{
    public final int mode;
    public final ScreenResultCallback callback;
    public final String screenName;
    
    public ScreenLogCallback(final ScreenResultCallback callback, final String screenName, final int mode) {
        this.mode = mode;
        this.callback = callback;
        this.screenName = screenName;
    }
    
    @Override
    public void accept(final Object o) {
        // Mode 1 is the onNext consumer and receives the MDID string. Any other mode is the error
        // consumer and receives a Throwable.
        switch (this.mode) {
            case 1: {
                final String mdid = (String)o;
                this.callback.sendEvent(this.screenName, mdid);
                return;
            }
            default: {
                final Object[] args = { "sendFAScreen: {}", null };
                ((Throwable)o).getMessage();
                args[1] = ((Throwable)o).getMessage();
                UcsCredential.logDebug(args);
                // A failure is logged at debug level and the event is still sent, just without an
                // MDID.
                this.callback.sendEvent(this.screenName, null);
                return;
            }
        }
    }
    
    @Override
    public void run() {
        // As a completion action, it sends the event without an MDID.
        this.callback.sendEvent(this.screenName, null);
    }
}
