package sdk.point.app.core.helper;

import android.os.Handler;

/**
 * Runs the countdown of a released point limit: runnable is posted on handler every second;
 * when the time is up the callback reads the points again.
 */
public class CountdownHelper {

    /** Told when the countdown has ended. */
    public interface Callback {
        void startPointInfoDownload();
    }

    public final Callback callback;
    public Handler handler;
    public Runnable runnable;

    public CountdownHelper(Callback callback) {
        this.callback = callback;
    }

    /** Stops a running countdown; the next start builds a new runnable. */
    public void stop() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        handler = null;
        runnable = null;
    }
}
