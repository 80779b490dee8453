package jp.co.valvilio.sdtd.analytics;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Scheduled retry of the event flush.
 */
public final class RetryTask extends TimerTask {

    public final Timer timer;
    public final AnalyticsManager2 manager;

    public int retryCount = 0;

    public RetryTask(final AnalyticsManager2 manager, final Timer timer) {
        this.manager = manager;
        this.timer = timer;
    }

    @Override
    public final void run() {

        // retryCount grows only while no response has arrived: runs one to three clear
        // flushPending and flush again, and the fourth cancels the timer.
        this.manager.flushing = true;

        // retry until a response arrives or the fourth run is reached
        if (!this.manager.responded && ++this.retryCount != 4) {
            this.manager.flushPending = false;
            this.manager.flush(AnalyticsConfig.RETRY);
        } else {

            this.timer.cancel();
            this.manager.flushing = false;
            this.manager.flushPending = false;
        }

    }

}
