package output;

import android.os.Handler;
import android.os.Message;

/**
 * Ends the nested message loop a blocking dialog runs (AppHelper.showSessionInvalidDialog): the
 * dialog's listener posts a message here, and handling it throws, which returns from
 * Looper.loop().
 */
public final class SessionManager extends Handler {

    @Override
    public void handleMessage(Message msg) {
        throw new RuntimeException();
    }
}
