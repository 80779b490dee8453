package app.handlers;

import android.os.Handler;

import com.prirenia.members.MembersApplication;

public final class PendingActionHandler extends PullRefreshPresenter2 {
    public int stage;
    public int pendingCode;

    public PendingActionHandler(FragmentCallback screenContext) {
        super(screenContext);
    }

    /**
     * Result 1 at stage 14 only posts message 1 and returns. At any other stage it marks
     * the first login finished and posts to the thread pool. Every other result is kept in pendingCode before
     * notifyPropertyChanged(48), so it is available when 48 is handled.
     */
    public final void handleResult(int resultCode) {
        if (resultCode == 1) {
            if (this.stage == 14) {
                Handler handler = this.getHandler();
                handler.sendMessage(handler.obtainMessage(1));
                return;
            }

            MembersApplication.instance.preferences.markFirstLoginFinished();
            MembersApplication.instance.getThreadPool().post(-1, null);
        } else {
            this.pendingCode = resultCode;
            this.notifyPropertyChanged(48);
        }
    }
}
