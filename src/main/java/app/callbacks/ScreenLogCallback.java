package app.callbacks;

import app.handlers.UcsCredential;
import functions.Action;
import functions.Consumer2;

/**
 * Every path logs the screen, and only mode 1's accept supplies an mdid.
 */
public final class ScreenLogCallback implements Action, Consumer2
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
        switch (this.mode) {
            case 1: {
                final String mdid = (String)o;
                this.callback.log(this.screenName, mdid);
                return;
            }
            default: {
                // Any other mode treats the value as a Throwable, logs its message, then logs the
                // screen without mdid.
                final Object[] args = { "sendFAScreen: {}", null };
                ((Throwable)o).getMessage();
                args[1] = ((Throwable)o).getMessage();
                UcsCredential.logDebug(args);
                this.callback.log(this.screenName, null);
                return;
            }
        }
    }
    
    @Override
    public void run() {
        this.callback.log(this.screenName, null);
    }
}
