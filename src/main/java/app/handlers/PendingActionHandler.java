package app.handlers;

import android.os.Handler;

import com.prirenia.members.MembersApplication;

public final class PendingActionHandler extends BasePresenter {
    public int stage;
    public int pendingCode;

    public PendingActionHandler(ScreenContext screenContext) {
        super(screenContext);
    }

    /**
     * Result 1 at stage 14 only posts message 1 and returns. At any other stage it clears
     * preferences and posts to the thread pool. Every other result is kept in pendingCode before
     * dispatch(48), so it is available when 48 is handled.
     */
    public final void handleResult(int resultCode) {
        if (resultCode == 1) {
            if (this.stage == 14) {
                Handler handler = this.getHandler();
                handler.sendMessage(handler.obtainMessage(1));
                return;
            }

            MembersApplication.instance.preferences.clearPreferences();
            MembersApplication.instance.getThreadPool().post(-1, null);
        } else {
            this.pendingCode = resultCode;
            this.dispatch(48);
        }
    }
}
